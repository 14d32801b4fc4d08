package cz.lorrolin.netmonster.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.dialog.bottom.BottomFragment;

/**
 * Confirmation dialog with accept and decline button
 */
public class ConfirmDialog extends BottomFragment {

    public final static String TAG = "ConfirmDialog";

    private final static String QUESTION_KEY = "question";
    private final static String NEGATIVE_KEY = "negative";

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.buttons)
    ViewGroup mButtons;

    @BindView(R.id.cancel)
    Button mCancel;

    /**
     * Instantiates a dialog
     *
     * @param question question to be asked by dialog ("Are you sure want to quit application?")
     * @param fragmentManager fragment manager to retrieve request fragment
     * @param requestCode code to be used to determine type of dialog event at callback
     * @return instance of {@link ConfirmDialog}
     */
    @SuppressWarnings("unused")
    public static ConfirmDialog newInstance(String question, androidx.fragment.app.Fragment fragmentManager, int requestCode) {
        // Two-button variant: Cancel is shown.
        return newInstance(question, true, fragmentManager, requestCode);
    }

    /**
     * Instantiates a dialog
     *
     * @param question question to be asked by dialog ("Are you sure want to quit application?")
     * @param negative true if dialog should have two buttons ("OK" and "Cancel"), false if only one button should be shown ("OK")
     * @param fragmentManager fragment manager to retrieve request fragment
     * @param requestCode code to be used to determine type of dialog event at callback
     * @return instance of {@link ConfirmDialog}
     */
    @SuppressWarnings("unused")
    public static ConfirmDialog newInstance(String question, boolean negative, androidx.fragment.app.Fragment fragmentManager, int requestCode) {
        ConfirmDialog dialog = new ConfirmDialog();
        // Listeners get this requestCode back in ConfirmListener callbacks, so one receiver can
        // tell several dialogs apart.
        dialog.setTargetFragment(fragmentManager, requestCode);

        Bundle bundle = new Bundle();
        bundle.putString(QUESTION_KEY, question);
        // Read back in onViewCreated: the text from QUESTION_KEY, Cancel visibility from
        // NEGATIVE_KEY.
        bundle.putBoolean(NEGATIVE_KEY, negative);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_confirm_sheet;
    }

    @Override
    protected int getBackgroundColor() {
        // The buttons container background must be a plain ColorDrawable, or this cast throws
        // ClassCastException.
        return ((ColorDrawable)mButtons.getBackground()).getColor();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mText.setText(getArguments().getString(QUESTION_KEY));
        // Cancel is GONE for single-button dialogs; OK is always shown.
        mCancel.setVisibility(getArguments().getBoolean(NEGATIVE_KEY) ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cancel)
    void onCancel() {
        // getTargetFragment() is checked before getActivity(), and only the first that implements ConfirmListener is
        // notified. If neither does, the click only closes the dialog.
        if (getTargetFragment() != null && getTargetFragment() instanceof ConfirmListener) {
            ((ConfirmListener)getTargetFragment()).onNegativeClick(getTargetRequestCode());
        } else if (getActivity() != null && getActivity() instanceof ConfirmListener) {
            ((ConfirmListener)getActivity()).onNegativeClick(getTargetRequestCode());
        }

        // Closes after the listener returns, the same for both buttons.
        onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ok)
    void onOnClick() {
        // Same lookup order as onCancel: getTargetFragment() first, then getActivity().
        if (getTargetFragment() != null && getTargetFragment() instanceof ConfirmListener) {
            ((ConfirmListener)getTargetFragment()).onPositiveClick(getTargetRequestCode());
        } else if (getActivity() != null && getActivity() instanceof ConfirmListener) {
            ((ConfirmListener)getActivity()).onPositiveClick(getTargetRequestCode());
        }

        onBackPressed();
    }

    /**
     * Allows to manage events from {@link ConfirmDialog}
     */
    public interface ConfirmListener {
        /**
         * Helps to determine which event was called. It corresponds to value set at
         * {@link #newInstance(String, boolean, androidx.fragment.app.Fragment, int)} factory method.
         * You have to handle behavior of app accordingly.
         */
        void onPositiveClick(int requestCode);

        /**
         * It corresponds to value set at {@link #newInstance(String, boolean, androidx.fragment.app.Fragment, int)} factory method.
         */
        @SuppressWarnings("EmptyMethod")
        void onNegativeClick(int requestCode);
    }

}
