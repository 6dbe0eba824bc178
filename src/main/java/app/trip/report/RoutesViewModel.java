/*
 * Loads the current user's routes for RoutesFragment and keeps them in routes. The constructor
 * runs the component's inject call, which is the only step that can set repository, and reads the
 * user from the application. loadRoutes raises loading, which RoutesFragment maps to its shimmer,
 * and requests routes for the user's id. When the reply arrives it lowers loading and either fills
 * the list or shows the empty-state layout.
 */
package app.trip.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.RouteModel;
import com.dorrimex.elvadex.models.UserModel;

import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.api.callbacks.ErrorConsumer;
import app.api.callbacks.ListResultSubscriber;
import app.api.callbacks.TripService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.talnonex.ui.RoutesFragment;
import app.trips.adapters.RouteAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RoutesViewModel extends FragmentViewModel {
    public TripService repository;
    /**
     * Must be a RoutesFragment, because the reply handlers cast it to reach binding and
     * recyclerView.
     */
    public Listener listener;
    public CompositeDisposable disposables;
    public ObservableBoolean loading;
    public ArrayList<RouteModel> routes;
    public UserModel user;
    /**
     * Holds only the latest subscription; each subscription is also added to disposables.
     */
    public Disposable disposable;

    public RoutesViewModel(Fragment fragment, Listener listener) {
        super(fragment);
        component.injectViewRoutesFragmentViewModel(this);
        this.listener = listener;
        // Runs in the constructor, so the fragment must already have an activity.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        routes = new ArrayList<>();
        loading = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    public void loadRoutes() {
        loading.set(true);
        String userId = user.getUserId();
        // A single handler instance serves both the success subscriber and the error consumer.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                RoutesViewModel.this.loading.set(false);
                ((BaseActivity) ((BaseFragment) RoutesViewModel.this.listener).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<RouteModel> fetchedRoutes = (ArrayList<RouteModel>) result;
                RoutesViewModel.this.loading.set(false);
                // A null or empty result leaves routes unchanged and shows linearLayout instead of
                // the list.
                if (fetchedRoutes != null && fetchedRoutes.size() != 0) {
                    ((RoutesFragment) RoutesViewModel.this.listener).binding.linearLayout.setVisibility(View.GONE);
                    // Appends rather than replaces, which is why RoutesFragment clears routes
                    // before a reload. A new RouteAdapter is set over the whole list each time.
                    RoutesViewModel.this.routes.addAll(fetchedRoutes);
                    RoutesFragment fragment = (RoutesFragment) RoutesViewModel.this.listener;
                    RouteAdapter adapter = new RouteAdapter(RoutesViewModel.this.routes, fragment);
                    fragment.recyclerView.setAdapter(adapter);
                } else
                    ((RoutesFragment) RoutesViewModel.this.listener).binding.linearLayout.setVisibility(View.VISIBLE);
            }
        };

        HashMap map = new HashMap();
        map.put("entityId", userId);
        // The request runs on an IO thread and its outcome is delivered on the main thread, where
        // the handlers update views.
        disposable = repository.tripApi.getAllRoutes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultSubscriber(repository, callback), new ErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    public interface Listener extends CommandHandler {
    }
}
