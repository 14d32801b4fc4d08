/*
 * Takes the item model's load result and passes it to the fragment's static loaded-items handler,
 * together with the share binding and fragment captured at construction. The handler's return
 * value becomes the result.
 */
package app.binding;

import app.items.ItemsModel;
import ui.binding.ShareBinding;

public final class ModelBindingFunction implements mu.Function1 {
    public final ShareBinding source;
    public final ShareFragment owner;

    public ModelBindingFunction(ShareBinding shareBinding, ShareFragment shareFragment) {
        this.source = shareBinding;
        this.owner = shareFragment;
    }

    @Override
    public final Object invoke(Object value) {
        ItemsModel.Result result = (ItemsModel.Result) value;
        return ShareFragment.onItemsLoaded(this.source, this.owner, result);
    }
}
