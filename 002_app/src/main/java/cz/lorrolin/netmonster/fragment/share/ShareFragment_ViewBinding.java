package cz.lorrolin.netmonster.fragment.share;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.netmonster.R;

/**
 * Connects a ShareFragment to its inflated layout. The constructor writes the RecyclerView, the
 * send button and the loading and empty containers into the fragment's fields. It also forwards
 * send-button clicks to onSendRequest through a debouncing listener. unbind clears those fields
 * and the listener, and a second call throws.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View sendButtonView;

  @androidx.annotation.UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // button_send is both a field and a click target. castView checks that it is an
    // ExtendedFloatingActionButton.
    view = Utils.findRequiredView(source, R.id.button_send, "field 'mSendButton' and method 'onSendRequest'");
    target.mSendButton = Utils.castView(view, R.id.button_send, "field 'mSendButton'", ExtendedFloatingActionButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendRequest();
      }
    });
    // Both containers are required. A layout lacking either id fails here, at bind time, rather
    // than later in showEmptyView or showCells.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoading'", FrameLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmpty'", FrameLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so a repeated unbind is detected by the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSendButton = null;
    target.mLoading = null;
    target.mEmpty = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
