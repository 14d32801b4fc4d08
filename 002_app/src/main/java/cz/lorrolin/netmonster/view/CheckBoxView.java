/*
 * CheckBox that runs the same setupView from every constructor. setupView applies padding, a
 * minimum height, full-width layout params with a left margin, and theme background and text
 * colour.
 */
package cz.lorrolin.netmonster.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cz.lorrolin.netmonster.core.Theme;

import cz.lorrolin.netmonster.R;

public class CheckBoxView extends CheckBox {

    public CheckBoxView(Context context) {
        super(context);
        setupView();
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        // Invoked directly from the constructor, before padding and layout params are applied.
        onFinishInflate();

        setPadding(getResources().getDimensionPixelSize(R.dimen.space_24), 0,
                getResources().getDimensionPixelSize(R.dimen.space_16), 0);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.space_54));


        // Full width and wrap-content height, with the left margin taken from space_16.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.space_16);

        // Theme lookups are skipped in the layout editor, so previews render without Theme.
        if (!isInEditMode()) {
            setBackground(Theme.getClickableDrawable());
            setTextColor(Theme.getColors().getColorTextPrimary());
        }

        setLayoutParams(layoutParams);

        // Queues a redraw so the new padding, background and colour are drawn.
        postInvalidate();
    }
}
