package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that EraseFragment_ViewBinding sets on the erase button: it calls the fragment's onEraseRequest().
 */
final class EraseClickListener extends DebouncingOnClickListener {
    private final EraseFragment target;

    EraseClickListener(EraseFragment_ViewBinding binding, EraseFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onEraseRequest();
    }
}
