/*
 * Extends a RecyclerView view holder with shortcuts that resolve colors, dimensions, drawables and
 * strings through the item view's context and resources. Subclasses can then fetch resources while
 * binding without reaching for the view each time.
 */
package app.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.ColorInt;

public class ResourceViewHolder extends RecyclerView.ViewHolder {
    public ResourceViewHolder(View view) {
        super(view);
    }

    @ColorInt
    public int getColor(int resource) {
        // Uses Resources.getColor without a theme argument, so the color comes from resources
        // alone.
        return this.itemView.getResources().getColor(resource);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    public int getDimensionPixelSize(int resource) {
        // Converts the dimension to whole pixels for the current density; for example, 10dp at
        // density 2.0 yields 20.
        return this.itemView.getResources().getDimensionPixelSize(resource);
    }

    public Drawable getDrawable(int resource) {
        return this.itemView.getContext().getDrawable(resource);
    }

    public String getFormattedString(int resource, Object... args) {
        return this.itemView.getResources().getString(resource, args);
    }

    /**
     * Picks the plural form by quantity and then formats with args. The quantity must also appear
     * in args if the text displays it.
     */
    public String getQuantityString(int resource, int quantity, Object... args) {
        return this.itemView.getResources().getQuantityString(resource, quantity, args);
    }

    public String getString(int resource) {
        return this.itemView.getResources().getString(resource);
    }

    public ResourceViewHolder(View view, int unused) {
        super(view);
    }
}
