/*
 * Gives typed access to the fragment_main layout: a DrawerLayout root holding a divider, a custom
 * bottom bar, a coordinator, two fragment containers and a progress bar. inflate builds the tree
 * and calls bind. bind resolves each required child by ID in a fixed order and throws on the first
 * absence. The drawerLayout field is the root itself, so root and drawerLayout are the same
 * object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.NetmonsterBottomBar;
import cz.lorrolin.netmonster.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final View blackModeDivider;

  @NonNull
  public final NetmonsterBottomBar bottomNav;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * bind assigns the cast root here rather than a child, so this field always equals root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView moreContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor only stores the arguments. Callers outside bind must pass the root again as
   * drawerLayout to keep that identity.
   */
  public MainFragmentBinding(@NonNull DrawerLayout rootView, @NonNull View blackModeDivider,
      @NonNull NetmonsterBottomBar bottomNav, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView moreContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull ProgressBar progress) {
    this.root = rootView;
    this.blackModeDivider = blackModeDivider;
    this.bottomNav = bottomNav;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.moreContainer = moreContainer;
    this.navHostFragment = navHostFragment;
    this.progress = progress;
  }

  @NonNull
  public DrawerLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null, or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the view that was searched. For example, if
    // black_mode_divider and progress are both absent, only black_mode_divider is reported,
    // because the checks stop at the first miss.
    missingId: {
      id = R.id.black_mode_divider;
      View blackModeDivider = ViewBindings.findChildViewById(rootView, R.id.black_mode_divider);
      if (blackModeDivider == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      NetmonsterBottomBar bottomNav = ViewBindings.findChildViewById(rootView, R.id.bottom_nav);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      // drawerLayout takes no lookup and leaves id unchanged. A root of the wrong type throws
      // ClassCastException here, before more_container is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.more_container;
      FragmentContainerView moreContainer = ViewBindings.findChildViewById(rootView, R.id.more_container);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as drawerLayout.
      return new MainFragmentBinding((DrawerLayout) rootView, blackModeDivider, bottomNav,
          coordinator, drawerLayout, moreContainer, navHostFragment, progress);
    }
    // The message uses the resource name of whichever ID id held when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
