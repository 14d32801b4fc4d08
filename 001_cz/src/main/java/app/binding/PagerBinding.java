/*
 * Binds a layout whose root is itself the BlockingViewPager, so there are no child lookups and
 * nothing can be reported missing. root and viewPager refer to the same object. Both inflate
 * overloads end in the same bind that is used for views the caller already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.view.BlockingViewPager;

import java.util.Objects;

public final class PagerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final BlockingViewPager root;

    @androidx.annotation.NonNull
    public final BlockingViewPager viewPager;

    private PagerBinding(@androidx.annotation.NonNull BlockingViewPager rootView, @androidx.annotation.NonNull BlockingViewPager viewPager) {
        this.root = rootView;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public BlockingViewPager getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static PagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. addView runs only when attachToParent is true and
        // needs a non-null parent.
        View root = inflater.inflate(2131558490, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PagerBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child lookup, nothing else would reject a null root, so this check does it with
        // a NullPointerException whose message is rootView. A non-null root of another class fails
        // the cast below instead.
        Objects.requireNonNull(rootView, "rootView");
        BlockingViewPager viewPager = (BlockingViewPager) rootView;
        // The same cast view is passed twice, once as the root and once as viewPager.
        return new PagerBinding(viewPager, viewPager);
    }
}
