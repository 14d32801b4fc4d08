/*
 * Long-click listener that passes the held fragment, its view binding and the pressed view to
 * MapLocationFragment.shareLocation.
 */
package app.map;

import android.view.View;

import ui.binding.FragmentMapLocationBinding;

public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final MapLocationFragment fragment;
    public final FragmentMapLocationBinding binding;

    public ItemLongClickHandler(MapLocationFragment mapLocationFragment, FragmentMapLocationBinding fragmentMapLocationBinding) {
        this.fragment = mapLocationFragment;
        this.binding = fragmentMapLocationBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        MapLocationFragment.shareLocation(this.fragment, this.binding, it);
        // Returning true reports the long click as consumed, so the view does not go on to treat
        // the release as a normal click.
        return true;
    }
}
