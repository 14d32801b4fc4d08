/*
 * Connects a PinInfoHolder to its layout: the constructor looks up the five views by id under the
 * source view and assigns them to the holder's fields, and unbind clears those fields again. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time with the field name in
 * the message.
 */
package cz.lorrolin.netmonster.map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;

import cz.lorrolin.netmonster.R;

public class PinInfoHolder_ViewBinding implements Unbinder {
  private PinInfoHolder target;

  @UiThread
  public PinInfoHolder_ViewBinding(PinInfoHolder target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mRoot'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mNavigate = Utils.findRequiredViewAsType(source, R.id.navigate, "field 'mNavigate'", Chip.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinInfoHolder target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mRoot = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mNavigate = null;
    target.mMore = null;
  }
}
