/*
 * Shows a list of NtmMenuItem entries in a bottom sheet and reports the tapped one back to the
 * hosting activity. newInstance stores the items in the fragment arguments, and onViewCreated
 * reads them back into a MenuAdapter. Each MenuItemHolder wires its row's click to onItemSelected.
 * A selection first hides the sheet and then, after a short delay, hands the item to the activity
 * if that activity implements NtmMenu.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.view.DrawerItem;

import cz.lorrolin.netmonster.listener.NtmMenu;
import cz.lorrolin.netmonster.model.NtmMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet menu
 */
public class MenuDialogFragment extends BottomFragment {

    /**
     * Argument key under which newInstance stores the item list and onViewCreated reads it back.
     */
    private static final String ITEMS_KEY = "items";

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * Creates instance with items to display in menu
     */
    public static MenuDialogFragment newInstance(ArrayList<NtmMenuItem> items) {
        // The items travel in the arguments Bundle rather than through a constructor, so a
        // fragment the framework recreates still finds the same list.
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS_KEY, items);

        MenuDialogFragment msgDialog = new MenuDialogFragment();
        msgDialog.setArguments(args);
        return msgDialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_menu;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to happen before mRecycler is used on the next lines, because the field is
        // filled only by this call.
        ButterKnife.bind(this, view);

        mRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The list from the arguments goes to the adapter as is, and the adapter keeps that
        // reference for both its count and its binding.
        mRecycler.setAdapter(new MenuAdapter(getArguments().getParcelableArrayList(ITEMS_KEY)));
    }

    /**
     * User selected something in menu
     */
    private void onItemSelected(NtmMenuItem item) {
        // hide() runs first, and the callback is posted on the recycler 100 ms later, so the
        // activity receives the item after the sheet has started to close.
        hide();
        mRecycler.postDelayed(() -> {
            // The type check runs at delivery time. If getActivity() is not an NtmMenu by then, the
            // selection is silently dropped.
            if (getActivity() instanceof NtmMenu)
                ((NtmMenu) getActivity()).onOptionsItemSelected(item);
        }, 100);
    }

    public void show(FragmentManager fm) {
        // The class's simple name is used as the fragment tag.
        super.show(fm, MenuDialogFragment.class.getSimpleName());
    }

    class MenuAdapter extends RecyclerView.Adapter<MenuItemHolder> {

        private List<NtmMenuItem> items;

        public MenuAdapter(List<NtmMenuItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MenuItemHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public MenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of the holder_menu layout must be a DrawerItem, or this cast fails when
            // rows are created.
            return new MenuItemHolder((DrawerItem) LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_menu, parent, false));
        }
    }

    class MenuItemHolder extends BaseHolder {

        private DrawerItem drawerItem;

        public MenuItemHolder(DrawerItem drawerItem) {
            super(drawerItem);
            this.drawerItem = drawerItem;
        }

        public void bind(NtmMenuItem item) {
            drawerItem.setTitle(item.getTitle());
            drawerItem.setIcon(item.getIcon());
            // Each bind replaces the click listener, so a recycled row reports the item it
            // currently shows.
            drawerItem.setOnClickListener((v) -> onItemSelected(item));
        }

    }
}
