/*
 * Lets the user build a list of search rules, each a SearchItem row holding a condition spinner,
 * an equality spinner and a value field, and choose whether to search logged cells, imported cells
 * or both. The search button reads every row into a Filters entry, collects these in a
 * SearchFilter and starts SearchResults_ with the filter and a destination code.
 */
package cz.lorrolin.netmonster.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@EActivity(R.layout.search_activity)
public class SearchActivity extends ActionBarActivity {
    @ViewById
    CheckBox checkBox_logged;
    @ViewById
    CheckBox checkBox_imported;
    @ViewById
    Toolbar toolbar;
    @ViewById
    LinearLayout rulesLayout;
    @AnimationRes
    Animation fadeIn;
    /**
     * Next position handed to a new SearchItem; it only grows, even when rows are removed.
     */
    int position = 0;

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //display home as up add back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_ab_back_mtrl_am_alpha);
        // One empty rule row is shown from the start.
        SearchItem search = SearchItem_.build(this);
        search.bind(position, rulesLayout);
        rulesLayout.addView(search);
        position++;
    }

    @Click(R.id.addRuleLayout)
    void addRuleLayout() {
        buildNewRule();
    }

    @Click(R.id.serachBtn)
    void letTheSearchShowBegin() {
        SearchFilter filters = new SearchFilter();
        // Each child of rulesLayout is a SearchItem whose first child holds the three inputs in
        // order: condition spinner, equality spinner, value field.
        int childs = rulesLayout.getChildCount();
        // With neither checkbox ticked the user is told, and no search starts.
        if (serachDestination() == 0) {
            Toast.makeText(this, getString(R.string.search_nothing_checked), Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < childs; i++) {
                ViewGroup rulesGroup = (ViewGroup) rulesLayout.getChildAt(i);
                ViewGroup rule = (ViewGroup) rulesGroup.getChildAt(0);
                int countRules = rule.getChildCount();
                Filters f = new Filters();
                for (int j = 0; j < countRules; j++) {
                    // The child index picks the field, so a row's layout must keep this order; any
                    // children past index 2 are ignored.
                    switch (j) {
                        case 0:
                            // For a plain ArrayAdapter the item id is the position, so this is an
                            // index into the condition list, where 0 is MCC.
                            f.condition = (((Spinner) rule.getChildAt(0)).getSelectedItemId());
                            break;
                        case 1:
                            f.equality = (((Spinner) rule.getChildAt(1)).getSelectedItemId());
                            break;
                        case 2:
                            f.inputValue = (((EditText) rule.getChildAt(2)).getText().toString());
                            break;
                    }
                }
                filters.add(f);
            }
            Bundle b = new Bundle();
            Intent i = new Intent(this, SearchResults_.class);
            // The destination is recomputed here from the same checkboxes, so it matches the check
            // above.
            i.putExtra("destination", serachDestination());
            // SearchFilter travels inside the Intent extras as a Parcelable under "data".
            b.putParcelable("data", filters);
            i.putExtras(b);
            startActivity(i);
        }
    }

    // A CheckBox toggles itself when tapped, so these are not bound to its clicks.
    void setCheckBox_imported_clicked() {
        changeCheckBoxCheck(checkBox_imported);
    }

    void setCheckBox_logged_clicked() {
        changeCheckBoxCheck(checkBox_logged);
    }


    /**
     * Change the actual checkbox state to opposite one
     *
     * @param checkBox checkbox which to switch
     */
    private void changeCheckBoxCheck(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * Build a layout which allows set new search rule
     */
    private void buildNewRule() {
        SearchItem searchItem = SearchItem_.build(this);
        searchItem.bind(position, rulesLayout);
        searchItem.startAnimation(fadeIn);
        rulesLayout.addView(searchItem);
        position++;
    }

    /**
     * Delete the rule layout at the given position
     */
    public void deleteOneRule(int position) {
        rulesLayout.removeViewAt(position);
    }

    /**
     * Choose where to look for info
     *
     * @return 0 for nothing, 1 for both, 2 for imported and 3 for only loged cells
     */
    private int serachDestination() {
        // Both boxes are tested first, so each single-box branch runs only when exactly one box is
        // checked.
        int destination = 0;
        boolean imported = checkBox_imported.isChecked();
        boolean logged = checkBox_logged.isChecked();
        if (imported && logged) {
            destination = 1;
        } else if (imported) {
            destination = 2;
        } else if (logged) {
            destination = 3;
        }
        return destination;
    }

    /**
     * Back button workaround if we use newer SDK but android is older
     */
    @OptionsItem(android.R.id.home)
    public void workaroundforHomeAsUpICS() {
        // Below JELLY_BEAN the activity is simply finished; otherwise the normal back handling
        // runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One rule as read from a row: condition and equality are spinner positions, and inputValue is
     * the raw text.
     */
    public static class Filters {
        long condition;
        long equality;
        String inputValue;
    }
}
