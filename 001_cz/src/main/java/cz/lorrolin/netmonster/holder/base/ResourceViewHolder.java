/*
 * RecyclerView holder base whose helpers resolve colors, dimensions, drawables and strings through
 * the resources and context of its own item view. Subclasses can therefore bind text and styling
 * without passing a Context in from the adapter.
 */
package cz.lorrolin.netmonster.holder.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base [ViewHolder] that provides some additional Resource resolving
 */
public class ResourceViewHolder extends RecyclerView.ViewHolder {

    public ResourceViewHolder(View itemView) {
        super(itemView);
    }


    @ColorInt
    protected int getColor(int id) {
        return itemView.getResources().getColor(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected int getDimensionPixelSize(int id) {
        return itemView.getResources().getDimensionPixelSize(id);
    }

    protected Drawable getDrawable(int id) {
        // ContextCompat chooses the drawable lookup suited to the running platform level, using
        // the item view's context and its theme.
        return ContextCompat.getDrawable(itemView.getContext(), id);
    }

    protected String getQuantityString(int id, int quantity, Object... formatArgs) {
        // The quantity selects the plural form for the current locale, and formatArgs then fill
        // that form's placeholders; for example, quantity 1 and quantity 5 can produce different
        // wording from one id.
        return itemView.getResources().getQuantityString(id, quantity, formatArgs);
    }

    protected String getString(int id) {
        return itemView.getResources().getString(id);
    }

    protected String getFormattedString(int id, Object... args) {
        return itemView.getResources().getString(id, args);
    }
}
