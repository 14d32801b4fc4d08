/*
 * Lets a RecyclerView decoration create and bind header holders and ask for the header id of each
 * item position, which may be null.
 */
package app.header;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface HeaderAdapter<T extends RecyclerView.ViewHolder> {
    void bindViewHolder(@NonNull T holder, int position);

    @NonNull
    T createViewHolder(@NonNull ViewGroup parent);

    @Nullable
    Long getHeaderId(int position);
}
