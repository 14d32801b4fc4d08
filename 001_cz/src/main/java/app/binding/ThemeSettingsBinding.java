/*
 * Holds nine child views of the theme_settings layout: three RelativeLayouts, three RadioButtons,
 * a SwitchCompat, an ImageView and a NestedScrollView. inflate creates the tree and calls bind,
 * which fetches each child through c.a in field order and throws a NullPointerException naming the
 * first id that returns null. None of these fields is the root itself; the root is kept only in
 * rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import k0.b_2;
import k0.c;

import cz.lorrolin.netmonster.R;

public final class ThemeSettingsBinding implements b_2 {
  @androidx.annotation.O
  private final LinearLayout rootView;

  @androidx.annotation.O
  public final SwitchCompat blackMode;

  @androidx.annotation.O
  public final RelativeLayout darkLayout;

  @androidx.annotation.O
  public final ImageView handle;

  @androidx.annotation.O
  public final RelativeLayout lightLayout;

  @androidx.annotation.O
  public final RadioButton radioDark;

  @androidx.annotation.O
  public final RadioButton radioLight;

  @androidx.annotation.O
  public final RadioButton radioSystem;

  @androidx.annotation.O
  public final NestedScrollView scrollView;

  @androidx.annotation.O
  public final RelativeLayout systemLayout;

  private ThemeSettingsBinding(@androidx.annotation.O LinearLayout rootView,
      @androidx.annotation.O SwitchCompat blackMode, @androidx.annotation.O RelativeLayout darkLayout,
      @androidx.annotation.O ImageView handle, @androidx.annotation.O RelativeLayout lightLayout,
      @androidx.annotation.O RadioButton radioDark, @androidx.annotation.O RadioButton radioLight,
      @androidx.annotation.O RadioButton radioSystem, @androidx.annotation.O NestedScrollView scrollView,
      @androidx.annotation.O RelativeLayout systemLayout) {
    this.rootView = rootView;
    this.blackMode = blackMode;
    this.darkLayout = darkLayout;
    this.handle = handle;
    this.lightLayout = lightLayout;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.scrollView = scrollView;
    this.systemLayout = systemLayout;
  }

  @androidx.annotation.O
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    // Returns the same LinearLayout as getRootView(), widened to View.
    return rootView;
  }

  @androidx.annotation.O
  public static ThemeSettingsBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static ThemeSettingsBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView after inflating unattached; passing true with
    // a null parent would fail there.
    View root = inflater.inflate(R.layout.theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static ThemeSettingsBinding bind(@androidx.annotation.O View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups in a row, each breaking out with id set; for example, if radio_light is absent,
    // black_mode through radio_dark have already been found and radio_system onward are skipped.
    missingId: {
      id = R.id.black_mode;
      SwitchCompat blackMode = c.a(rootView, R.id.black_mode);
      if (blackMode == null) {
        break missingId;
      }

      id = R.id.dark_layout;
      RelativeLayout darkLayout = c.a(rootView, R.id.dark_layout);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = c.a(rootView, R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.light_layout;
      RelativeLayout lightLayout = c.a(rootView, R.id.light_layout);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.radio_dark;
      RadioButton radioDark = c.a(rootView, R.id.radio_dark);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = c.a(rootView, R.id.radio_light);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radio_system;
      RadioButton radioSystem = c.a(rootView, R.id.radio_system);
      if (radioSystem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = c.a(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.system_layout;
      RelativeLayout systemLayout = c.a(rootView, R.id.system_layout);
      if (systemLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new ThemeSettingsBinding((LinearLayout) rootView, blackMode, darkLayout, handle,
          lightLayout, radioDark, radioLight, radioSystem, scrollView, systemLayout);
    }
    // Runs only on a break from the block; getResourceName converts the failed id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
