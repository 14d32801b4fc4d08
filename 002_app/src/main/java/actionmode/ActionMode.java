package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Base for the action mode (contextual action bar) presentation in the UI.
 */
public abstract class ActionMode {

	/**
	 * The accessors do nothing beyond reading and writing this field, so direct access behaves the
	 * same.
	 */
	public Object tag;
	/**
	 * Writing this field directly skips any override of setTitleOptional, such as
	 * ToolbarActionMode's, which also updates its view.
	 */
	public boolean titleOptional;

	public ActionMode() {
	}

	/**
	 * The argument is ignored. ToolbarActionMode calls this with 0.
	 */
	public ActionMode(int i) {
	}

	/**
	 * ToolbarActionMode sends invalidate, menu item clicks and finish to these methods.
	 */
	public interface Callback {

		boolean onCreateActionMode(ActionMode mode, Menu menu);

	    /**
		 * Called to refresh an action mode's action menu whenever it is invalidated.
	     *
		 * @param mode The ActionMode being prepared
		 * @param menu The menu used to populate action buttons
	     */
		boolean onPrepareActionMode(ActionMode mode, Menu menu);

	    /**
		 * Called to report a click on an action item.
	     *
		 * @param mode The current ActionMode
		 * @param item The item that was clicked
	     */
		boolean onActionItemClicked(ActionMode mode, MenuItem item);

	    /**
		 * Called when an action mode is finished.
	     *
		 * @param mode The current ActionMode being finished
		 */
		void onDestroyActionMode(ActionMode mode);
	}

	/**
	 * Returns the user-supplied tag associated with this ActionMode.
	 *
	 * @return the user-supplied tag previously set with {@link #setTag(Object)}, or null if no tag has been set.
	 */
	public Object getTag() {
		return tag;
	}

	/**
	 * Sets the user-supplied tag associated with this ActionMode that may be
	 * retrieved later with {@link #getTag()}.
	 *
	 * @param tag tag to associate with this ActionMode.
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Set a custom view for this action mode.
	 *
	 * @param view custom view to set, or null
	 */
	public abstract void setCustomView(View view);

	/**
	 * Retrieve the current custom view for this action mode, if set.
	 *
	 * @return The custom view, or null if not set.
	 */
	public abstract View getCustomView();

	/**
	 * Invalidate the action mode.
	 */
	public abstract void invalidate();

	/**
	 * Finish and close this action mode.
	 */
	public abstract void finish();

	/**
	 * Returns the menu of actions that are displayed with this action mode.
	 *
	 * @return returns the menu of actions that are displayed with this action mode.
	 */
	public abstract Menu getMenu();

	/**
	 * Returns the title of the action mode.
	 *
	 * @return returns the title of the action mode.
	 */
	public abstract CharSequence getTitle();

	/**
	 * Sets the title of the action mode.
	 *
	 * @param title The title to display.
	 */
	public abstract void setTitle(final CharSequence title);

	/**
	 * Set the action mode's title.
	 *
	 * @param resId resource ID of string to display as the title.
	 */
	public abstract void setTitleResource(int resId);

	/**
	 * Returns the subtitle of the action mode.
	 *
	 * @return returns the subtitle of the action mode.
	 */
	public abstract CharSequence getSubtitle();

	/**
	 * Sets the subtitle of the action mode.
	 *
	 * @param subtitle The subtitle to display.
	 */
	public abstract void setSubtitle(final CharSequence subtitle);

	/**
	 * Set the action mode's subtitle.
	 *
	 * @param resId resource ID of string to display as the subtitle.
	 */
	public abstract void setSubtitleResource(int resId);

	/**
	 * Returns a {@link android.view.MenuInflater} for this action mode.
	 *
	 * @return a {@link android.view.MenuInflater}.
	 */
	public abstract MenuInflater getMenuInflater();

	/**
	 * Returns whether the action mode title is optional.
	 *
	 * @return whether the title is optional.
	 */
	public boolean isTitleOptional() {
		// This returns only the stored flag. A subclass that mirrors the flag into a view must
		// override the setter as well.
		return titleOptional;
	}

	/**
	 * Sets whether the action mode title is optional.
	 *
	 * @param titleOptional the title to be set to optional.
	 */
	public void setTitleOptional(final boolean titleOptional) {
		this.titleOptional = titleOptional;
	}

	/**
	 * Returns whether this action mode is UI focusable.
	 *
	 * @return whether this action mode is UI focusable.
	 */
	public boolean isUiFocusable() {
		// This is the base default. ToolbarActionMode overrides it to ask its context view
		// instead.
		return false;
	}

	/**
	 * Returns whether this action mode is window focusable.
	 *
	 * @return whether this action mode is window focusable.
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public boolean isWindowFocusable() {
		// This is the base default. ToolbarActionMode instead returns the titleOptional value
		// given to its constructor.
		return true;
	}
}
