/*
 * Gives typed access to the fragment_debug layout: a ConstraintLayout root holding a toolbar, a
 * scroll view, eleven TextViews for device, network and internal details, and a send button.
 * inflate creates the tree from the layout resource and then calls bind. bind resolves every child
 * by id in a fixed order and builds the immutable binding only if all fourteen are found. If any
 * is missing, it throws a NullPointerException that carries that view's resource name. Callers
 * hold one instance per inflated view and take the root from getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the tree it
 * was bound to and must be bound again for a new tree.
 */
public final class DebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView debugDevice;

  @NonNull
  public final TextView debugInternalMain;

  @NonNull
  public final TextView debugInternalNeighbour;

  @NonNull
  public final TextView debugNetwork;

  @NonNull
  public final TextView debugNetworkCell;

  @NonNull
  public final TextView debugNetworkData;

  @NonNull
  public final TextView debugNetworkOperator;

  @NonNull
  public final TextView debugNetworkOperatorDualSim;

  @NonNull
  public final TextView debugNetworkPcc;

  @NonNull
  public final TextView debugNetworkServiceState;

  @NonNull
  public final TextView debugNetworkSignal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExtendedFloatingActionButton send;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes its arguments in the same order that bind resolves them; rootView must be the
   * ConstraintLayout that contains all the other views.
   */
  public DebugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView debugDevice,
      @NonNull TextView debugInternalMain, @NonNull TextView debugInternalNeighbour,
      @NonNull TextView debugNetwork, @NonNull TextView debugNetworkCell,
      @NonNull TextView debugNetworkData, @NonNull TextView debugNetworkOperator,
      @NonNull TextView debugNetworkOperatorDualSim, @NonNull TextView debugNetworkPcc,
      @NonNull TextView debugNetworkServiceState, @NonNull TextView debugNetworkSignal,
      @NonNull ScrollView scrollView, @NonNull ExtendedFloatingActionButton send,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.debugDevice = debugDevice;
    this.debugInternalMain = debugInternalMain;
    this.debugInternalNeighbour = debugInternalNeighbour;
    this.debugNetwork = debugNetwork;
    this.debugNetworkCell = debugNetworkCell;
    this.debugNetworkData = debugNetworkData;
    this.debugNetworkOperator = debugNetworkOperator;
    this.debugNetworkOperatorDualSim = debugNetworkOperatorDualSim;
    this.debugNetworkPcc = debugNetworkPcc;
    this.debugNetworkServiceState = debugNetworkServiceState;
    this.debugNetworkSignal = debugNetworkSignal;
    this.scrollView = scrollView;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the return value the inflated root,
    // which bind needs; the manual addView below then attaches it, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that was
    // missing. For example, if debug_networkData and toolbar are both absent, the message names
    // only debug_networkData, because later lookups never run.
    missingId: {
      id = R.id.debug_device;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so a
      // view with this id must sit inside the root.
      TextView debugDevice = ViewBindings.findChildViewById(rootView, id);
      if (debugDevice == null) {
        break missingId;
      }

      id = R.id.debug_internal_main;
      TextView debugInternalMain = ViewBindings.findChildViewById(rootView, id);
      if (debugInternalMain == null) {
        break missingId;
      }

      id = R.id.debug_internal_neighbour;
      TextView debugInternalNeighbour = ViewBindings.findChildViewById(rootView, id);
      if (debugInternalNeighbour == null) {
        break missingId;
      }

      id = R.id.debug_network;
      TextView debugNetwork = ViewBindings.findChildViewById(rootView, id);
      if (debugNetwork == null) {
        break missingId;
      }

      id = R.id.debug_networkCell;
      TextView debugNetworkCell = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkCell == null) {
        break missingId;
      }

      id = R.id.debug_networkData;
      TextView debugNetworkData = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkData == null) {
        break missingId;
      }

      id = R.id.debug_networkOperator;
      TextView debugNetworkOperator = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkOperator == null) {
        break missingId;
      }

      id = R.id.debug_networkOperatorDualSim;
      TextView debugNetworkOperatorDualSim = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkOperatorDualSim == null) {
        break missingId;
      }

      id = R.id.debug_networkPcc;
      TextView debugNetworkPcc = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkPcc == null) {
        break missingId;
      }

      id = R.id.debug_networkServiceState;
      TextView debugNetworkServiceState = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkServiceState == null) {
        break missingId;
      }

      id = R.id.debug_networkSignal;
      TextView debugNetworkSignal = ViewBindings.findChildViewById(rootView, id);
      if (debugNetworkSignal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send;
      ExtendedFloatingActionButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new DebugBinding((ConstraintLayout) rootView, debugDevice, debugInternalMain,
          debugInternalNeighbour, debugNetwork, debugNetworkCell, debugNetworkData,
          debugNetworkOperator, debugNetworkOperatorDualSim, debugNetworkPcc,
          debugNetworkServiceState, debugNetworkSignal, scrollView, send, toolbar);
    }
    // The block is reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
