/*
 * Passes each fragment result, with its request key and bundle, to the static
 * MonitorFragment.handleFragmentResult along with the stored fragment, so that handler acts on
 * this instance.
 */
package cz.lorrolin.kotlin.presentation.monitor;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class FragmentResultForwarder implements FragmentResultListener {
   public final MonitorFragment receiver;

   public FragmentResultForwarder(MonitorFragment receiver) {
      this.receiver = receiver;
   }

   public final void onFragmentResult(String requestKey, Bundle result) {
      MonitorFragment.handleFragmentResult(receiver, requestKey, result);
   }
}
