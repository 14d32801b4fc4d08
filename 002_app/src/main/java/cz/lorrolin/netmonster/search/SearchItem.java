/*
 * Forms one search-rule row: a condition spinner, an equality spinner and a value field, with a
 * delete button that fades the row out and removes it. Touching either spinner opens a
 * single-choice dialog in place of its own dropdown, and the picked index is written back to that
 * spinner. Choosing the Location condition switches the value field to text and locks the equality
 * to "="; any other condition allows numbers and re-enables the equality spinner.
 */
package cz.lorrolin.netmonster.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cz.lorrolin.netmonster.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@EViewGroup(R.layout.search_item)
public class SearchItem extends FrameLayout {
    @ViewById
    Spinner condition;
    @ViewById
    Spinner equality;
    @ViewById
    EditText inputValue;
    @AnimationRes
    Animation fadeOut;
    /**
     * Both adapters are created in init and attached only in bind, so bind must come after the
     * views are ready.
     */
    ArrayAdapter equalityAdapter; //adapter filed with equations as (:=, <, >,...)
    ArrayAdapter conditionAdapter; //adapter field with available conditions (LAC, CID, ...)
    int position;

    /**
     * Selects which list a touch-opened dialog offers and which spinner receives the choice.
     */
    private enum DataType {
        EQUALITY(0), CONDITIONS(1);

        private final int legacyId;

        DataType(int legacyId) {
            this.legacyId = legacyId;
        }

        public int getLegacyId() {
            return legacyId;
        }
    }

    public SearchItem(Context context) {
        super(context);
    }

    @AfterViews
    void init() {
        equalityAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, equalities());
        conditionAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, conditions());
        // These listeners replace the spinners' own touch handling; see onClick.
        equality.setOnTouchListener(onClick(DataType.EQUALITY));
        condition.setOnTouchListener(onClick(DataType.CONDITIONS));
        // Numeric input matches the default condition at index 0, MCC.
        inputValue.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Click(R.id.deleteRule)
    void deleteRule() {
        // The row removes itself from its parent once the fade ends; with no parent, nothing
        // happens.
        final LinearLayout layout = (LinearLayout) getParent();
        if (layout != null) {
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.removeView(SearchItem.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(fadeOut);
        }
    }

    /**
     * Attaches the adapters built in init and records the row's position.
     */
    public void bind(int position, LinearLayout layout) {
        equality.setAdapter(equalityAdapter);
        condition.setAdapter(conditionAdapter);
        this.position = position;
    }

    /**
     * Create list of available equality signs
     *
     * @return list of equality signs
     */
    private List<String> equalities() {
        // Order matters: the equality position read by the search screen is an index into this
        // list, so "=" is 0.
        List<String> equalities = new ArrayList<>();
        equalities.add("=");
        equalities.add("≥");
        equalities.add(">");
        equalities.add("≤");
        equalities.add("<");
        equalities.add("≠");
        return equalities;
    }

    /**
     * Create list of available searching terms
     *
     * @return list of terms
     */

    private List<String> conditions() {
        // Index 6, Location, is the only text-valued condition, and showDialog relies on that
        // index.
        List<String> conditions = new ArrayList<>();
        conditions.add("MCC");
        conditions.add("MNC");
        conditions.add("CID [2G], CI [3G/4G]");
        conditions.add("LAC/TAC");
        conditions.add("PSC");
        conditions.add("PCI");
        conditions.add(getContext().getString(R.string.Location));
        return conditions;
    }

    /**
     * Listner listening for spinners onClick event
     *
     * @param type EQUALITY = we want set up equality term || CONDITIONS = we want set up main condition
     * @return listener for the button
     */
    private OnTouchListener onClick(final DataType type) {
        OnTouchListener listener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the dialog, so one touch shows one dialog rather than one
                // per move or release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDialog(type).show();
                }
                // Returning true consumes every touch event, which keeps the spinner's own
                // dropdown from opening.
                return true;
            }
        };
        return listener;
    }

    /**
     * Build the dialog which we want to get shown
     *
     * @param type condition / expression
     */
    private Dialog showDialog(final DataType type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        List<String> datas;
        if (type == DataType.CONDITIONS) {
            datas = conditions();
        } else {
            datas = equalities();
        }

        // The list is rebuilt for each dialog.
        String[] data = datas.toArray(new String[datas.size()]);

        // -1 means no item starts checked; a tap closes the dialog at once.
        dialog.setSingleChoiceItems(data, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == DataType.CONDITIONS) {
                    condition.setSelection(which);
                    // Indices 0 to 5 are numeric fields; for example, picking "LAC/TAC" (3)
                    // enables the equality spinner and sets numeric input.
                    if (which < 6) {
                        equality.setEnabled(true);
                        inputValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (which == 6) {
                        // For Location the equality is reset to index 0, "=", without animation,
                        // and then disabled.
                        equality.setSelection(0, false);
                        equality.setEnabled(false);
                        inputValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                } else {
                    equality.setSelection(which);
                    equality.setClickable(true);
                }
                dialog.dismiss();
            }
        });
        return dialog.create();
    }
}
