/*
 * Bottom sheet that lists string options as radio buttons; tapping one closes the sheet and
 * reports that option's index and text. newInstance and newInstanceWithRequestCode pack the title,
 * the options, the preselected index and a request code into the arguments, and set the target
 * fragment. onViewCreated hands the options and the index to SingleChoiceAdapter, which checks
 * only the row at that index. Each row's click calls onItemClicked, which hides the sheet and
 * chooses the listener.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

/**
 * Selecting only one option
 */
public class SingleChoiceDialog extends BottomFragment {

    public static final String TAG = "SingleChoiceDialog";

    public interface OnSingleChoiceListener {
        void onSingleChoiceSelected(int requestCode, int index, String item);
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_REQUEST_CODE = "request_code";

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.title)
    TextView mTitle;

    public static SingleChoiceDialog newInstance(@Nullable String title,
                                                 @NonNull String[] options,
                                                 @Nullable int selected,
                                                 @Nullable Fragment targetFragment) {
        // Without an explicit request code, -1 is stored and later passed to the listener.
        return newInstanceWithRequestCode(title, options, selected, targetFragment, -1);
    }

    public static SingleChoiceDialog newInstanceWithRequestCode(@Nullable String title,
                                                                @NonNull String[] options,
                                                                @Nullable int selected,
                                                                @Nullable Fragment targetFragment,
                                                                int requestCode) {
        SingleChoiceDialog dialog = new SingleChoiceDialog();
        dialog.setTargetFragment(targetFragment, requestCode);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putStringArray(KEY_OPTIONS, options);
        // An index outside the options range, such as -1, leaves every row unchecked, because no
        // position equals it.
        bundle.putInt(KEY_SELECTED, selected);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_choice_single_sheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        String title = getArguments().getString(KEY_TITLE);
        String[] options = getArguments().getStringArray(KEY_OPTIONS);
        // The preselected index always comes from the arguments, with no saved-state path, so
        // after recreation the initial index is shown again.
        int selected = getArguments().getInt(KEY_SELECTED);

        mTitle.setText(title);
        mRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecycler.setAdapter(new SingleChoiceAdapter(options, selected));
    }

    private void onItemClicked(int index) {
        // hide() runs first, and the listener is then called right away rather than posted later.
        hide();

        // index is a row position from the adapter over this same arguments array, so
        // options[index] stays within bounds.
        String[] options = getArguments().getStringArray(KEY_OPTIONS);
        // getTargetFragment() is tried before getActivity(), and only the first one that implements OnSingleChoiceListener
        // is called. If neither does, the choice is dropped.
        if (getTargetFragment() != null && getTargetFragment() instanceof OnSingleChoiceListener) {
            ((OnSingleChoiceListener) getTargetFragment()).onSingleChoiceSelected(getArguments().getInt(KEY_REQUEST_CODE), index, options[index]);
        } else if (getActivity() != null && getActivity() instanceof OnSingleChoiceListener) {
            ((OnSingleChoiceListener) getActivity()).onSingleChoiceSelected(getArguments().getInt(KEY_REQUEST_CODE), index, options[index]);
        }
    }

    class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceItemHolder> {

        private String[] options;
        /**
         * Never updated on click; the adapter uses it only to decide which row starts checked.
         */
        private int selectedIndex;

        public SingleChoiceAdapter(String[] options, int selectedIndex) {
            this.options = options;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemCount() {
            return options.length;
        }

        @Override
        public void onBindViewHolder(@NonNull SingleChoiceItemHolder holder, int position) {
            holder.bind(options[position], position == selectedIndex, position);
        }

        @NonNull
        @Override
        public SingleChoiceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of the holder_single_item layout must be a RadioButton, or this cast fails.
            return new SingleChoiceItemHolder((RadioButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_single_item, parent, false));
        }
    }

    class SingleChoiceItemHolder extends BaseHolder {

        private RadioButton radioButton;

        public SingleChoiceItemHolder(RadioButton radioButton) {
            super(radioButton);
            this.radioButton = radioButton;
        }

        public void bind(String option, boolean checked, int position) {
            radioButton.setText(option);
            // setChecked runs on every bind, so a recycled row is reset to this position's state.
            radioButton.setChecked(checked);
            // The position is captured at bind time and passed to onItemClicked as the chosen
            // index.
            radioButton.setOnClickListener(v -> onItemClicked(position));
        }
    }
}
