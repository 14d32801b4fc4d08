/*
 * Gives row holders short accessors for resources and context, each resolved through the row's
 * item view.
 */
package cz.lorrolin.netmonster.holder.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    protected Drawable getDrawable(@DrawableRes int res) {
        return itemView.getResources().getDrawable(res);
    }

    protected @ColorInt
    int getColor(@ColorRes int res) {
        return itemView.getResources().getColor(res);
    }

    protected String getString(@StringRes int res) {
        return itemView.getResources().getString(res);
    }

    /**
     * The trailing arguments fill the string's format specifiers, as in String.format.
     */
    protected String getString(@StringRes int res, Object ...args) {
        return itemView.getResources().getString(res, args);
    }

    /**
     * Converts the dimension to a whole pixel count for the current screen density; a nonzero size
     * never yields zero.
     */
    protected int getDimenPixels(@DimenRes int res) {
        return itemView.getResources().getDimensionPixelSize(res);
    }

    /**
     * The quantity only picks the locale's plural form, so a count that should appear in the text
     * must also be passed among the arguments.
     */
    protected String getQuantityString(@PluralsRes int resId, int quantity, Object ...args) {
        return itemView.getResources().getQuantityString(resId, quantity, args);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
