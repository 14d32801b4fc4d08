/*
 * An activity that lists stored cells matching search criteria passed in its intent. Once the
 * views are bound, showResults sets up the toolbar, shows a progress dialog and starts getData on
 * a background thread. getData builds entityFilter from the "destination" extra and then ANDs in
 * each filter from the "data" extra. It loads the matching CellDB rows through Torch, reorders
 * them with rearrangeByCid and hands them to onLoaded on the UI thread. onLoaded fills the
 * adapter, warns when nothing matched and dismisses the progress dialog. The destroyed flag keeps
 * a late result from touching a finished activity.
 */
package cz.lorrolin.netmonster.search;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Toast;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.support.SupportComparators;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;
import org.brightify.torch.filter.EntityFilter;
import org.brightify.torch.filter.NumberColumn;

@EActivity(R.layout.search_results)
@OptionsMenu(R.menu.search_results)
public class SearchResults extends ActionBarActivity implements SearchOnDataLoaded {

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView list;

    ProgressDialog dialog;

    /**
     * Set in onDestroy and read by onLoaded, so a background load that completes after destruction
     * does no UI work.
     */
    private boolean destroyed = false;

    @Bean
    SearchAdapter adapter;

    /**
     * Built fresh on each load: generateDestination assigns it and generateFilter narrows it with
     * and().
     */
    EntityFilter<CellDB> entityFilter;

    /**
     * Static, so the last sort choice outlives this activity instance and is preselected the next
     * time the sort dialog opens.
     */
    private static int orderBy = 0;

    @AfterViews
    void showResults() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_ab_back_mtrl_am_alpha);

        dialog= new ProgressDialog(this);
        dialog.setMessage(getString(R.string.search_loadingDesc));
        dialog.setTitle(getString(R.string.search_loading));
        dialog.show();

        getData(this);

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    @Background
    public void getData(SearchOnDataLoaded listener) {

        // generateDestination must run before any generateFilter call, because it creates
        // entityFilter and every later step calls and() on it.
        Integer destination = (Integer) getIntent().getSerializableExtra("destination");
        generateDestination(destination);


        // A missing or empty filter list leaves only the destination condition in the query.
        SearchFilter filters = getIntent().getExtras().getParcelable("data");
        if (filters != null && filters.size() != 0) {
            for (SearchActivity.Filters filter : filters) {
                generateFilter(filter);
            }
        }

        List<CellDB> data = TorchService.torch().load().type(CellDB.class).filter(entityFilter).list();

        data = (List<CellDB>) SupportComparators.rearrangeByCid(data);

        // The listener is this activity, and onLoaded carries @UiThread, so the result is posted
        // to the UI thread instead of being applied here.
        listener.onLoaded(data);

    }

    @UiThread
    @Override
    public void onLoaded(List<CellDB> data) {
        if (destroyed) {
            return;
        }
        adapter.pushData(data);
        // An empty result still sets the adapter and dismisses the progress dialog; the alert's OK
        // button then closes the whole activity.
        if (data.size() == 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.search_no_data)).setMessage(R.string.search_no_dataDesc)
                    .setPositiveButton(R.string.OK, new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
        list.setAdapter(adapter);
        this.dialog.dismiss();
    }

    private ProgressDialog loading() {
        return ProgressDialog.show(this, "Loading data", "Fetching requested data");
    }

    /**
     * Maps the filter's condition index to a CellDB column and its equality index to a comparison,
     * then ANDs the result into entityFilter. For example, condition 4, equality 1 and input "300"
     * add NetworkType == 3 and Code >= 300. An equality index outside 0–5, or an empty input, adds
     * no numeric test.
     */
    private void generateFilter(SearchActivity.Filters filter) {

        int condition = (int) filter.condition;
        int equality = (int) filter.equality;
        String inputValue = filter.inputValue;


        try {
            NumberColumn<Integer> numberCondition;
            switch (condition) {
                case 0:
                    numberCondition = CellDB$.MCC;
                    break;
                case 1:
                    numberCondition = CellDB$.MNC;
                    break;
                case 2:
                    numberCondition = CellDB$.CID;
                    break;
                case 3:
                    numberCondition = CellDB$.LAC;
                    break;
                case 4:
                    numberCondition = CellDB$.Code;
                    // The network-type restriction is added before the input is checked, so it
                    // still applies when the input is empty or not a number.
                    entityFilter = entityFilter.and(CellDB$.NetworkType.equalTo(3));
                    break;
                case 5:
                    numberCondition = CellDB$.Code;
                    entityFilter = entityFilter.and(CellDB$.NetworkType.equalTo(4));
                    break;
                case 6:
                    // Location is a text match, so it returns before the integer parsing below.
                    entityFilter = entityFilter.and(CellDB$.Location.contains(inputValue));
                    return;

                default:
                case 7:
                    numberCondition = CellDB$.Type;
                    break;

            }

            if (!inputValue.equals("")) {

                switch (equality) {

                    case 0:
                        entityFilter = entityFilter.and(numberCondition.equalTo(Integer.valueOf(inputValue)));
                        break;
                    case 1:
                        entityFilter = entityFilter.and(numberCondition.greaterThanOrEqualTo(Integer.valueOf(inputValue)));
                        break;
                    case 2:
                        entityFilter = entityFilter.and(numberCondition.greaterThan(Integer.valueOf(inputValue)));
                        break;
                    case 3:
                        entityFilter = entityFilter.and(numberCondition.lessThanOrEqualTo(Integer.valueOf(inputValue)));
                        break;
                    case 4:
                        entityFilter = entityFilter.and(numberCondition.lessThan(Integer.valueOf(inputValue)));
                        break;
                    case 5:
                        entityFilter = entityFilter.and(numberCondition.notEqualTo(Integer.valueOf(inputValue)));
                        break;
                }
            }

        } catch (NumberFormatException exception) {
            // Runs on the background thread, so the message goes through the @UiThread toast().
            // The bad filter is skipped and the rest of the search continues.
            toast();
        }
    }




    @UiThread
    public void toast() {
        Toast.makeText(this, getString(R.string.search_invalid_number), Toast.LENGTH_SHORT).show();
    }


    /**
     * Destination 2 keeps Type 2 and destination 3 keeps Type 1. Any other value matches every
     * Type of zero or more.
     */
    private void generateDestination(int number) {
        switch (number) {
            case 2:
                entityFilter = CellDB$.Type.equalTo(2);
                break;
            case 3:
                entityFilter = CellDB$.Type.equalTo(1);
                break;
            default:
                // Vše
                entityFilter = CellDB$.Type.greaterThanOrEqualTo(0);
                break;
        }
    }


    /**
     * Offers three sort keys and passes the chosen index to adapter.orderBy. It stores the index
     * so the dialog reopens with that item checked.
     */
    @OptionsItem(R.id.search_results_rearrange)
    void rearrageData() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        String[] array = {getString(R.string.CellID), getString(R.string.LAC), getString(R.string.PSC) + "/" + getString(R.string.PCI)};

        dialog.setTitle(R.string.search_sort_by).setSingleChoiceItems(array, orderBy, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.orderBy(which);
                orderBy = which;
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Below Jelly Bean the activity simply finishes; on newer versions the normal back handling
     * runs.
     */
    @OptionsItem(android.R.id.home)
    public void workaroundforHomeAsUpICS() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            finish();
        else super.onBackPressed();
    }



}
