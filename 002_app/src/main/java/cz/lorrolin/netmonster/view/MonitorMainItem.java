package cz.lorrolin.netmonster.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.utils.Preferences;

/**
 * Item of monitor
 */
public class MonitorMainItem extends RelativeLayout {

    /**
     * Title/value item. Text set before binding is held in titleText and valueText until
     * onFinishInflate applies it.
     */
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.value)
    TextView mValue;

    String titleText;
    String valueText;

    public MonitorMainItem(Context context) {
        super(context);
        init();
    }

    public MonitorMainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonitorMainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonitorMainItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.ui_monitor_item, this);
        // Binds the views inside the constructor. XML inflation calls onFinishInflate again,
        // repeating the binding.
        onFinishInflate();
    }

    /**
     * Sets data according to resources
     *
     * @param title Title resource
     * @param value Value resource
     */
    public void setData(int title, int value) {
        setTitle(title);
        setValue(value);
    }


    /**
     * Sets data according to resources
     *
     * @param title Title resource
     * @param value Value string
     */
    public void setData(int title, String value) {
        setTitle(title);
        setValue(value);
    }


    /**
     * Sets data
     *
     * @param title Title string
     * @param value Value string
     */
    public void setData(String title, String value) {
        setTitle(title);
        setValue(value);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Empty or null pending text does not overwrite the layout's own text.
        if (!TextUtils.isEmpty(titleText)) {
            mTitle.setText(titleText);
        }

        if (!TextUtils.isEmpty(valueText)) {
            mValue.setText(valueText);
        }

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom spacing of space_2 is applied as bottom padding.
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.space_2);
        setPadding(0, 0, 0, layoutParams.bottomMargin);
    }

    /**
     * Highlights the value if it changed and highlighting is enabled
     *
     * @param isChanged true if yes, false if not
     */
    public void setChanged(boolean isChanged) {
        // Only switches the highlight on; the next setValue resets the color. It needs mValue
        // bound when highlighting applies, so call it after setValue.
        if (isChanged && Preferences.getShowConflicts()) {
            mValue.setTextColor(ContextCompat.getColor(getContext(), R.color.ntm_error));
        }
    }

    /**
     * Sets title of container
     *
     * @param title Resource of string
     */
    public void setTitle(int title) {
        setTitle(getContext().getResources().getString(title));
    }


    /**
     * Sets title of container
     *
     * @param title String
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        } else {
            titleText = title;
        }
    }


    /**
     * Sets value
     *
     * @param value Resource of string
     */
    public void setValue(int value) {
        setValue(getContext().getResources().getString(value));
    }


    /**
     * Sets value
     *
     * @param value String
     */
    public void setValue(String value) {
        // Each new value resets the color to the theme text color, clearing any earlier highlight.
        if (mValue != null) {
            mValue.setText(value);
            mValue.setTextColor(Theme.getColors().getColorTextPrimary());
        } else {
            // Before binding only the text is stored; no color is applied.
            valueText = value;
        }
    }

}
