package cz.lorrolin.netmonster.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

/**
 * Binds EditItem's mTitle and mValue by view id. unbind clears both fields.
 */
public class EditItem_ViewBinding implements Unbinder {
  private EditItem target;

  @a.a.a.b_2
  public EditItem_ViewBinding(EditItem target) {
    this(target, target);
  }

  @a.a.a.b_2
  public EditItem_ViewBinding(EditItem target, View source) {
    this.target = target;

    target.mTitle = Utils.c(source, R.id.name, "field 'mTitle'", TextView.class);
    target.mValue = Utils.c(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  @a.a.a.a_2
  public void unbind() {
    EditItem target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
