package cz.lorrolin.netmonster.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.vm.MainVM;
import cz.lorrolin.netmonster.adapter.ChartAdapter;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.vm.VisibilityController;

import lib.core.common.ChartDataProvider;
import lib.core.listener.ChartDataListener;
import lib.core.model.ChartData;

import java.util.ArrayList;

/**
 * Displays chart data in a list
 */
public class ChartFragment extends RecyclerViewFragment implements ChartDataListener {

    @BindView(R.id.no_data_image)
    ImageView mNoDataImage;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;

    private ChartAdapter adapter;
    private ChartVM viewModel;
    private MainVM activityViewModel;
    /**
     * Shared by onCreate, which attaches the view model to it, and setUserVisibleHint, which passes
     * it the visibility.
     */
    private VisibilityController lifecycleBinder = new VisibilityController();


    @Override
    protected int getLayout() {
        return R.layout.fragment_chart;
    }

    @Override
    public boolean canScroll() {
        return false;
    }


    /**
     * Hides the activity's FAB, which the chart page has none of, whenever the page is shown or hidden
     */
    private void refreshChart(boolean hasMagneticField) {
        activityViewModel.hideFab();


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        getRecyclerView().setAdapter(adapter = new ChartAdapter()); //parent fragment recycle view
        // Every emission hides the FAB, whatever boolean it carries.
        viewModel.getVisible().observe(getViewLifecycleOwner(), this::refreshChart);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MainVM is obtained through the activity and ChartVM through this fragment. The
        // binder gets viewModel only after it has been assigned.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainVM.class);
        viewModel = new ViewModelProvider(this).get(ChartVM.class);
        lifecycleBinder.setVM(viewModel);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lifecycleBinder.setVisible(isVisibleToUser);
    }

    /**
     * Updates view visibility and adapter content
     */
    @Override
    public void updateNoDataState() {
        // Flattens the nested lists and keeps only entries whose shouldDisplay() is true. For
        // example, with groups [[a, b], [c]] where only c qualifies, the adapter gets [c] and the
        // placeholder is hidden.
        ArrayList<ArrayList<ChartData>> all = ChartDataProvider.getInstance().getData();
        ArrayList<ChartData> shouldBeDisplayed = new ArrayList<>();
        for (ArrayList<ChartData> oneArray : all) {
            for (ChartData data : oneArray) {
                if (data.shouldDisplay()) {
                    shouldBeDisplayed.add(data);
                }
            }
        }

        // Image and text use the same emptiness check, so they always appear and disappear
        // together.
        mNoDataImage.setVisibility(shouldBeDisplayed.isEmpty() ? View.VISIBLE : View.GONE);
        mNoDataText.setVisibility(shouldBeDisplayed.isEmpty() ? View.VISIBLE : View.GONE);

        adapter.setData(shouldBeDisplayed);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister call in onStop. The list is refreshed right away instead of
        // waiting for the next message.
        App.getInstance().withMessenger(incomingMessenger -> MessengerHelper.register(this, incomingMessenger));
        updateNoDataState();
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop(), the reverse of the order in onStart.
        App.getInstance().withMessenger(incomingMessenger -> MessengerHelper.unregister(this, incomingMessenger));
        super.onStop();
    }
}
