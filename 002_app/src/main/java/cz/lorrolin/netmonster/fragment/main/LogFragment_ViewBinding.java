package cz.lorrolin.netmonster.fragment.main;

import a.a.a.b_2;

import android.view.View;
import android.widget.TextView;

import butterknife.a.f_2;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;

public class LogFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private LogFragment target;

  private View toTopView;

  @b_2
  public LogFragment_ViewBinding(LogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyLog = f_2.c(source, R.id.empty_log, "field 'mEmptyLog'", TextView.class);
    View view;
    // One lookup backs the field and both listeners, which is why the description names all three.
    view = f_2.a(source, R.id.to_top, "field 'mToTop', method 'onToTopClick', and method 'onLongToTopClick'");
    target.mToTop = f_2.a(view, R.id.to_top, "field 'mToTop'", MaterialButton.class);
    // Kept so a() can detach the listeners later.
    toTopView = view;
    view.setOnClickListener(new ToTopClickListener(this, target));
    view.setOnLongClickListener(new ToTopLongClickListener(this, target));
  }

  @Override
  public void a() {
    LogFragment target = this.target;
    // A second a() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLog = null;
    target.mToTop = null;

    // Both listeners were created with this binding and the target. Removing them stops clicks
    // from reaching a fragment whose fields are now null.
    toTopView.setOnClickListener(null);
    toTopView.setOnLongClickListener(null);
    toTopView = null;

    super.a();
  }
}
