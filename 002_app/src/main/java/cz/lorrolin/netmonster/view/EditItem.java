package cz.lorrolin.netmonster.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;

/**
 * Horizontal title/value row. Text set before binding is kept in titleText and valueText until
 * onFinishInflate.
 */
public class EditItem extends LinearLayout {

    @BindView(R.id.name)
    TextView mTitle;

    @BindView(R.id.value)
    TextView mValue;

    String titleText;
    String valueText;

    public EditItem(Context context) {
        super(context);
        init();
    }

    public EditItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Orientation is set before inflating, so the inflated children are laid out horizontally.
        this.setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.ui_edit_item, this);

        // Binds the views inside the constructor. XML inflation calls onFinishInflate a second
        // time.
        onFinishInflate();
    }


    /**
     * Injects data into Widget
     *
     * @param title Title of item
     * @param value Value itself
     */
    public EditItem setData(int title, int value) {
        // Returns this so calls can be chained.
        setTitle(title);
        setValue(value);

        return this;
    }

    /**
     * Injects data into Widget
     *
     * @param title Title of item
     * @param value Value itself
     */
    public EditItem setData(int title, String value) {
        setTitle(title);
        setValue(value);

        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Empty or null pending text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(titleText)) {
            mTitle.setText(titleText);
        }

        if (!TextUtils.isEmpty(valueText)) {
            mValue.setText(valueText);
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
        // Before binding the title is only stored, and onFinishInflate applies it.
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
        // Before binding the value is only stored, and onFinishInflate applies it.
        if (mValue != null) {
            mValue.setText(value);
        } else {
            valueText = value;
        }
    }

}
