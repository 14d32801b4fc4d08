/*
 * Assigns LoadingView's two SpinKitView wave fields, primary and accent, from views found by id,
 * and nulls them on unbind. Each binding can be unbound only once.
 */
package cz.lorrolin.netmonster.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import cz.lorrolin.netmonster.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    // Searches the LoadingView itself for both wave ids.
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    // Throws when primary_wave is absent or is not a SpinKitView; the quoted field name is part of
    // that message.
    target.mWavePrimary = Utils.findRequiredViewAsType(source, R.id.primary_wave, "field 'mWavePrimary'", SpinKitView.class);
    target.mWaveAccent = Utils.findRequiredViewAsType(source, R.id.accent_wave, "field 'mWaveAccent'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWavePrimary = null;
    target.mWaveAccent = null;
  }
}
