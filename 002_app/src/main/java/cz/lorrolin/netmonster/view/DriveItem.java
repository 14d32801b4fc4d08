package cz.lorrolin.netmonster.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;

/**
 * Title/value row. Text set before the views are bound is kept in titleText and valueText and
 * applied in onFinishInflate.
 */
public class DriveItem extends LinearLayout {

    @BindView(R.id.name)
    TextView mTitle;

    @BindView(R.id.value)
    TextView mValue;

    String titleText;
    String valueText;

    public DriveItem(Context context) {
        super(context);
        init();
    }

    public DriveItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DriveItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DriveItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Calls onFinishInflate right away so the views are bound inside the constructor. When
     * inflated from XML the framework calls it again, so binding and spacing run twice.
     */
    private void init() {
        inflate(getContext(), R.layout.ui_drive_item, this);
        onFinishInflate();
    }


    /**
     * Injects data into Widget
     *
     * @param title     Title resource
     * @param value     Value resource
     * @param textRatio Font size ratio
     */
    public void setData(int title, int value, float textRatio) {
        // Text is set first, then both views get the same scaled size.
        setTitle(title);
        setValue(value);
        setTextSizeRatio(textRatio);
    }

    /**
     * Injects data into Widget
     *
     * @param title     Title of item
     * @param value     Value itself
     * @param textRatio Font size ratio
     */
    public void setData(int title, String value, float textRatio) {
        setTitle(title);
        setValue(value);
        setTextSizeRatio(textRatio);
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

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Vertical spacing is space_4 in portrait and space_2 otherwise, applied as top and bottom
        // padding.
        int space = getResources().getDimensionPixelSize(isPortrait ? R.dimen.space_4 : R.dimen.space_2);
        layoutParams.topMargin = space;
        layoutParams.bottomMargin = space;
        setPadding(0, space, 0, space);

    }

    /**
     * Sets ratio by how much should view adjust its text size
     *
     * @param ratio Ratio
     */
    public void setTextSizeRatio(float ratio) {
        // Size in pixels is the dimension times the ratio, for example 20 px × 1.5 gives 30 px.
        // Before binding the views are null and the ratio is not stored.
        int spSize = getResources().getDimensionPixelSize(R.dimen.drive_item_text_size);

        if (mValue != null) {
            mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize * ratio);
        }

        if (mTitle != null) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spSize * ratio);
        }

    }

    /**
     * Sets title of item
     *
     * @param title Title resource
     */
    public void setTitle(int title) {
        setTitle(getContext().getResources().getString(title));
    }

    /**
     * Sets title of item
     *
     * @param title Title as string
     */
    public void setTitle(String title) {
        // Before binding the title is only stored, and onFinishInflate applies it later.
        if (mTitle != null) {
            mTitle.setText(title);
        } else {
            titleText = title;
        }
    }

    /**
     * Sets value
     *
     * @param value Value res
     */
    public void setValue(int value) {
        setValue(getContext().getResources().getString(value));
    }

    /**
     * Sets value
     *
     * @param value Value itself
     */
    public void setValue(String value) {
        if (mValue != null) {
            mValue.setText(value);
        } else {
            valueText = value;
        }
    }

}
