/*
 * Wraps the debug info layout, a LinearLayout holding eleven text views, and hands the views out
 * as typed fields. Callers either use inflate, which creates the layout and can add it to a parent
 * before binding, or call bind on a view tree they already have. bind looks up each text view by
 * id in a fixed order and throws on the first one missing, so a binding it returns has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class DebugInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView debugDevice;

  @androidx.annotation.NonNull
  public final TextView debugInternalMain;

  @androidx.annotation.NonNull
  public final TextView debugInternalNeighbour;

  @androidx.annotation.NonNull
  public final TextView debugNetwork;

  @androidx.annotation.NonNull
  public final TextView debugNetworkCell;

  @androidx.annotation.NonNull
  public final TextView debugNetworkData;

  @androidx.annotation.NonNull
  public final TextView debugNetworkOperator;

  @androidx.annotation.NonNull
  public final TextView debugNetworkOperatorDualSim;

  @androidx.annotation.NonNull
  public final TextView debugNetworkPcc;

  @androidx.annotation.NonNull
  public final TextView debugNetworkServiceState;

  @androidx.annotation.NonNull
  public final TextView debugNetworkSignal;

  private DebugInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView debugDevice, @androidx.annotation.NonNull TextView debugInternalMain,
      @androidx.annotation.NonNull TextView debugInternalNeighbour,
      @androidx.annotation.NonNull TextView debugNetwork,
      @androidx.annotation.NonNull TextView debugNetworkCell,
      @androidx.annotation.NonNull TextView debugNetworkData,
      @androidx.annotation.NonNull TextView debugNetworkOperator,
      @androidx.annotation.NonNull TextView debugNetworkOperatorDualSim,
      @androidx.annotation.NonNull TextView debugNetworkPcc,
      @androidx.annotation.NonNull TextView debugNetworkServiceState,
      @androidx.annotation.NonNull TextView debugNetworkSignal) {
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
  }

  /**
   * Returns the root typed as LinearLayout, while getRoot returns the same object as the plain
   * View that the ViewBinding interface requires.
   */
  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DebugInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params, and the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DebugInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below, which keeps root as the layout's own LinearLayout rather than parent; the cast in
    // bind needs that.
    View root = inflater.inflate(R.layout.debug_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DebugInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // id tracks the lookup in progress. On a miss, break leaves the labeled block and the message
    // is built from the last id assigned. For example, if only debug_network_pcc is absent, the
    // first eight lookups succeed, id is then R.id.debug_network_pcc, and the exception text
    // carries that id's full resource name in the form package:id/entry.
    int id;
    missingId: {
      id = R.id.debug_device;
      TextView debugDevice = ViewBindings.findChildViewById(rootView, R.id.debug_device);
      if (debugDevice == null) {
        break missingId;
      }

      id = R.id.debug_internal_main;
      TextView debugInternalMain = ViewBindings.findChildViewById(rootView, R.id.debug_internal_main);
      if (debugInternalMain == null) {
        break missingId;
      }

      id = R.id.debug_internal_neighbour;
      TextView debugInternalNeighbour = ViewBindings.findChildViewById(rootView, R.id.debug_internal_neighbour);
      if (debugInternalNeighbour == null) {
        break missingId;
      }

      id = R.id.debug_network;
      TextView debugNetwork = ViewBindings.findChildViewById(rootView, R.id.debug_network);
      if (debugNetwork == null) {
        break missingId;
      }

      id = R.id.debug_network_cell;
      TextView debugNetworkCell = ViewBindings.findChildViewById(rootView, R.id.debug_network_cell);
      if (debugNetworkCell == null) {
        break missingId;
      }

      id = R.id.debug_network_data;
      TextView debugNetworkData = ViewBindings.findChildViewById(rootView, R.id.debug_network_data);
      if (debugNetworkData == null) {
        break missingId;
      }

      id = R.id.debug_network_operator;
      TextView debugNetworkOperator = ViewBindings.findChildViewById(rootView, R.id.debug_network_operator);
      if (debugNetworkOperator == null) {
        break missingId;
      }

      id = R.id.debug_network_operator_dual_sim;
      TextView debugNetworkOperatorDualSim = ViewBindings.findChildViewById(rootView, R.id.debug_network_operator_dual_sim);
      if (debugNetworkOperatorDualSim == null) {
        break missingId;
      }

      id = R.id.debug_network_pcc;
      TextView debugNetworkPcc = ViewBindings.findChildViewById(rootView, R.id.debug_network_pcc);
      if (debugNetworkPcc == null) {
        break missingId;
      }

      id = R.id.debug_network_service_state;
      TextView debugNetworkServiceState = ViewBindings.findChildViewById(rootView, R.id.debug_network_service_state);
      if (debugNetworkServiceState == null) {
        break missingId;
      }

      id = R.id.debug_network_signal;
      TextView debugNetworkSignal = ViewBindings.findChildViewById(rootView, R.id.debug_network_signal);
      if (debugNetworkSignal == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout. Any other type throws
      // ClassCastException here, and only after all eleven lookups have passed.
      return new DebugInfoBinding((LinearLayout) rootView, debugDevice, debugInternalMain,
          debugInternalNeighbour, debugNetwork, debugNetworkCell, debugNetworkData,
          debugNetworkOperator, debugNetworkOperatorDualSim, debugNetworkPcc,
          debugNetworkServiceState, debugNetworkSignal);
    }
    // getResourceName turns the numeric id into readable text for the message. It can itself throw
    // if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
