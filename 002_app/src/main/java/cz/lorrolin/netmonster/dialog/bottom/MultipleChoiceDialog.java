/*
 * Bottom sheet that lists string options as checkboxes, lets the user tick any number of them and
 * confirms with OK. newInstance packs the title, the options, the initially selected strings and a
 * request code into the arguments, and sets the target fragment. onViewCreated builds the working
 * selected list, either copied from the arguments or restored from saved state. The item holders
 * then add or remove option strings from that list as boxes change. OK delivers the list to a
 * listener and closes the sheet, while Cancel only closes it.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

import java.util.ArrayList;
import java.util.Objects;

public class MultipleChoiceDialog extends BottomFragment {

    public static final String TAG = "SingleChoiceDialog";

    public interface OnMultipleChoiceListener {
        void onChoicesSelected(int requestCode, @NonNull ArrayList<String> choices);
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_REQUEST_CODE = "request_code";

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Selected option strings shared by the adapter, the checkbox listeners, onSaveInstanceState
     * and the OK handler. Membership is checked with string equality, not by position.
     */
    private ArrayList<String> selected;

    public static MultipleChoiceDialog newInstance(@Nullable String title,
                                                   @NonNull String[] options,
                                                   @NonNull ArrayList<String> selected,
                                                   @Nullable Fragment targetFragment,
                                                   int requestCode) {
        MultipleChoiceDialog dialog = new MultipleChoiceDialog();
        // The request code is also put into the arguments, and that copy is the one onOnClick
        // passes to the listener.
        dialog.setTargetFragment(targetFragment, requestCode);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putStringArray(KEY_OPTIONS, options);
        bundle.putStringArrayList(KEY_SELECTED, selected);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_choice_multi;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        String title = getArguments().getString(KEY_TITLE);
        String[] options = getArguments().getStringArray(KEY_OPTIONS);
        // On first creation the argument list is copied, so ticking boxes changes only this copy.
        // After recreation, the list saved in onSaveInstanceState is used instead.
        selected = savedInstanceState == null
                ? new ArrayList<>(getArguments().getStringArrayList(KEY_SELECTED))
                : savedInstanceState.getStringArrayList(KEY_SELECTED);

        mTitle.setText(title);
        mRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecycler.setAdapter(new MultipleChoiceAdapter(options));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current ticks so a recreated dialog shows them instead of the initial
        // selection.
        outState.putStringArrayList(KEY_SELECTED, selected);
    }

    @OnClick(R.id.ok)
    void onOnClick() {
        // getTargetFragment() is tried before getActivity(), and only the first one that implements OnMultipleChoiceListener
        // is called. If neither does, the choices are dropped but the dialog still closes.
        if (getTargetFragment() != null && getTargetFragment() instanceof OnMultipleChoiceListener) {
            ((OnMultipleChoiceListener) getTargetFragment()).onChoicesSelected(getArguments().getInt(KEY_REQUEST_CODE), selected);
        } else if (getActivity() != null && getActivity() instanceof OnMultipleChoiceListener) {
            ((OnMultipleChoiceListener) getActivity()).onChoicesSelected(getArguments().getInt(KEY_REQUEST_CODE), selected);
        }

        // Closing goes through onBackPressed, the same path Cancel uses.
        onBackPressed();
    }

    @OnClick(R.id.cancel)
    void onCancel() {
        onBackPressed();
    }

    class MultipleChoiceAdapter extends RecyclerView.Adapter<MultipleChoiceItemHolder> {

        private String[] options;

        public MultipleChoiceAdapter(String[] options) {
            this.options = options;
        }

        @Override
        public int getItemCount() {
            return options.length;
        }

        @Override
        public void onBindViewHolder(@NonNull MultipleChoiceItemHolder holder, int position) {
            // The checked state is looked up on every bind by testing whether the option's text is
            // in selected.
            holder.bind(options[position], selected.contains(options[position]), position);
        }

        @NonNull
        @Override
        public MultipleChoiceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MultipleChoiceItemHolder((CheckBox) LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_multiple_item, parent, false));
        }
    }

    class MultipleChoiceItemHolder extends BaseHolder {

        private CheckBox checkBox;

        public MultipleChoiceItemHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }

        public void bind(String option, boolean checked, int position) {
            checkBox.setText(option);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the previous row's listener and change selected.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener((btn, isChecked) -> {
                if (isChecked) {
                    // The option text is taken from the arguments array at this row's position.
                    selected.add(Objects.requireNonNull(getArguments().getStringArray(KEY_OPTIONS))[position]);
                } else {
                    // remove(Object) drops only the first equal string in the list.
                    selected.remove(Objects.requireNonNull(getArguments().getStringArray(KEY_OPTIONS))[position]);
                }
            });
        }
    }
}
