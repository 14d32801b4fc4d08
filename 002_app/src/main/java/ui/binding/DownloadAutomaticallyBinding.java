package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

/**
 * Views of R.layout.holder_download_automatically: the switch for downloading the databases automatically.
 */
public final class DownloadAutomaticallyBinding implements ViewBinding {
  @NonNull
  private final MaterialConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial downloadSwitch;

  private DownloadAutomaticallyBinding(@NonNull MaterialConstraintLayout rootView, @NonNull SwitchMaterial downloadSwitch) {
    this.rootView = rootView;
    this.downloadSwitch = downloadSwitch;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAutomaticallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAutomaticallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_download_automatically, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAutomaticallyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_switch;
      SwitchMaterial downloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwitch == null) {
        break missingId;
      }

      return new DownloadAutomaticallyBinding((MaterialConstraintLayout) rootView, downloadSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
