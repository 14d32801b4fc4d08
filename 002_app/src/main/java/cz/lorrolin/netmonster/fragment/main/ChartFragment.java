package cz.lorrolin.netmonster.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.G;
import androidx.lifecycle.N;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.viewmodel.ActivityViewModel;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.utils.MessengerHelper;

import lib.shared.core.adapter.ChartAdapter;
import lib.shared.core.data.ChartDataProvider;
import lib.shared.core.listener.ChartDataListener;
import lib.shared.core.model.chart.ChartData;
import lib.shared.core.lifecycle.LifecycleBinder;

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
    private ChartViewModel viewModel;
    private ActivityViewModel activityViewModel;
    /**
     * Shared by c, which attaches the view model to it, and l, which passes it the hidden flag.
     */
    private LifecycleBinder lifecycleBinder = new LifecycleBinder();


    @Override
    protected int getLayout() {
        return R.layout.fragment_chart;
    }

    @Override
    public boolean canScroll() {
        return false;
    }


    /**
     * Asks the activity to request a new update whenever the chart data change
     */
    private void refreshChart(boolean hasMagneticField) {
        activityViewModel.requestUpdate();


    }


    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        ButterKnife.a(this, view);

        getRecyclerView().setAdapter(adapter = new ChartAdapter()); //parent fragment recycle view
        // Every emission asks the activity for a new update, whatever boolean it carries.
        viewModel.getUpdates().a(Y(), this::refreshChart);

    }

    @Override
    public void c(@G Bundle savedInstanceState) {
        super.c(savedInstanceState);

        // ActivityViewModel is obtained through r() and ChartViewModel through this fragment. The
        // binder gets viewModel only after it has been assigned.
        activityViewModel = N.a(r()).a(ActivityViewModel.class);
        viewModel = N.a(this).a(ChartViewModel.class);
        lifecycleBinder.attach(viewModel);

    }


    @Override
    public void l(boolean hidden) {
        super.l(hidden);
        lifecycleBinder.setHidden(hidden);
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

        adapter.setItems(shouldBeDisplayed);
    }

    @Override
    public void wa() {
        super.wa();
        // Pairs with the unregister call in xa. The list is refreshed right away instead of
        // waiting for the next message.
        App.getInstance().withMessenger(incomingMessenger -> MessengerHelper.register(this, incomingMessenger));
        updateNoDataState();
    }

    @Override
    public void xa() {
        // Unregisters before super.xa(), the reverse of the order in wa.
        App.getInstance().withMessenger(incomingMessenger -> MessengerHelper.unregister(this, incomingMessenger));
        super.xa();
    }
}
