/*
 * Lists the current user's routes and opens one route's details when the list reports a selection.
 * RoutesViewModel gets this fragment as both its fragment and its listener; it fetches routes,
 * fills routes and sets a RouteAdapter. Its loading flag drives the shimmer placeholder through a
 * property callback. A selected RouteModel triggers a details request whose RouteDetailsCallback
 * hides the progress dialog and shows RouteDetailsFragment. The reload menu item clears the list
 * and fetches again.
 */
package app.talnonex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteModel;

import app.alarm.listeners.ValueListener;
import app.api.callbacks.RouteCallback;
import app.api.callbacks.TripService;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.trip.report.RouteDetailsCallback;
import app.trip.report.RoutesViewModel;
import app.ui.binding.ShimmerRecyclerBinding6;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import java.util.HashMap;

public class RoutesFragment extends BaseFragment implements RoutesViewModel.Listener, ValueListener {
    public ShimmerRecyclerBinding6 binding;
    public RoutesViewModel presenter;
    public boolean isLoading;
    public ProgressDialogController loader;
    public RecyclerView recyclerView;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    /**
     * Called with the chosen item; a value that is not a RouteModel fails the cast.
     * presenter.listener is this fragment, so the progress call shows loader, and the route id is
     * sent under "entity".
     */
    @Override
    public void onValue(Object routeModel) {
        RouteModel model = (RouteModel) routeModel;
        String routeId = model.getRouteId();
        presenter.listener.showProgressIndicator();
        TripService repository = presenter.repository;
        RouteDetailsCallback callback = new RouteDetailsCallback(presenter);
        HashMap map = new HashMap();
        map.put("entity", routeId);
        repository.tripApi.getRouteDetailsById(map).enqueue(new RouteCallback(repository, callback));
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Called only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.routes));
        setHasOptionsMenu(true);

        binding = (ShimmerRecyclerBinding6) DataBindingUtil.inflate(inflater, R.layout.fragment_view_routes, container, false);
        recyclerView = binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        presenter = new RoutesViewModel(this, this);
        loader = new ProgressDialogController(getActivity());

        // Registered before loadRoutes so its loading.set(true) is seen: ObservableBoolean
        // notifies only on a change, so the shimmer appears at start and hides when the reply sets
        // false. The assignment inside the if both records isLoading and picks the branch.
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isLoading = presenter.loading.get()) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.loadRoutes();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_reload:

                // loadRoutes appends to routes, so without this clear a list of 3 routes would
                // show 6 after a reload. The adapter is told at once, so the emptied list is drawn
                // while the new request runs.
                presenter.routes.clear();

                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                presenter.loadRoutes();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
