/*
 * Drives a contextual action bar through an ActionBarContextView: title, subtitle, custom view and
 * title-optional calls are forwarded to that view, and the action items live in a MenuBuilder
 * created in the constructor. The menu reports back to this object as its callback, which passes
 * item clicks and menu-mode changes on to the client's ActionMode.Callback. finish runs the
 * destroy callback at most once. A submenu with visible items is handed to an i_2 built from the
 * context view's context, and l is then called on it.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.m_2;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView actionBarContextView;
    public ActionMode.Callback callback;

    /**
     * Held weakly so this mode does not keep the custom view alive; null when no view has been
     * set.
     */
    public WeakReference<View> customViewRef;

    public MenuBuilder menu;

    public boolean finished;
    /**
     * Constructor argument returned by isWindowFocusable; setTitleOptional leaves it unchanged.
     */
    public boolean titleOptionalFlag;

    public ToolbarActionMode(
            final Context context,
            final ActionBarContextView actionBarContextView,
            final ActionMode.Callback callback,
            final boolean titleOptional) {
        super(0);
        this.context = context;
        this.actionBarContextView = actionBarContextView;
        this.callback = callback;
        final MenuBuilder menu = new MenuBuilder(actionBarContextView.getContext());
        menu.w = 1;
        this.menu = menu;
        // Routes menu item selections into onMenuItemSelected and menu-mode changes into
        // onMenuModeChange.
        this.menu.setCallback(this);
        this.titleOptionalFlag = titleOptional;
    }

    @Override
    public void setCustomView(View view) {
        actionBarContextView.setCustomView(view);
        customViewRef = (view != null) ? new WeakReference<>(view) : null;
    }

    @Override
	public View getCustomView() {
        final WeakReference<View> customViewRef = this.customViewRef;
        // Null if no view was set, null was set, or the view has been garbage collected.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        // Later calls return here, so onDestroyActionMode reaches the callback at most once.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return actionBarContextView.getTitle();
    }

    @Override
    public void setTitle(final CharSequence title) {
        actionBarContextView.setTitle(title);
    }

    @Override
    public void setTitleResource(int resId) {
        // Resolves strings through the constructor's context, whereas the menu and inflater use
        // the context view's context.
        setTitle(context.getString(resId));
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarContextView.getSubtitle();
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        actionBarContextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitleResource(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on every call.
        return new ActionMenuInflater(actionBarContextView.getContext());
    }

    @Override
    public void setTitleOptional(final boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        actionBarContextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isUiFocusable() {
        return actionBarContextView.s();
    }

    @Override
    public boolean isWindowFocusable() {
        return titleOptionalFlag;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // Runs the prepare callback again before calling o on the context view.
        invalidate();
        actionBarContextView.o();
    }

    public void onMenuModeChanged(final MenuBuilder menu, final boolean status) {

    }

    public void onSubMenuChanged(m_2 subMenu) {

    }

    public boolean showSubMenu(m_2 subMenu) {
        // An empty or fully hidden submenu opens nothing, yet still reports true.
        if (!subMenu.hasVisibleItems()) {
            return true;
        }
        new i_2(actionBarContextView.getContext(), subMenu).l();
        return true;
    }
}
