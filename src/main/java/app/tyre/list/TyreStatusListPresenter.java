/*
 * Loads the full list of tyre statuses for the current user in one request, with no paging, footer
 * or error flag. loadStatuses sends the user's id and type, and its callback runs on the main
 * thread. There it clears loading, then either shows the error or, when rows came back, sets a
 * fresh TyreStatusAdapter. An empty or null list shows contentLayout instead. Each subscription is
 * kept in disposables.
 */
package app.tyre.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ErrorNotifier;
import app.api.callbacks.SeverityResponseRelay;
import app.api.callbacks.TyreApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.TyreStatusFragment;
import app.tyre.status.adapter.TyreStatusAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TyreStatusListPresenter extends FragmentViewModel {

    @Inject
    public ElvadexApplication application;

    @Inject
    public TyreApiClient repository;

    public UserModel user;
    public ObservableBoolean loading;
    public TyreStatusView view;
    public Disposable disposable;

    public TyreStatusListPresenter(Fragment fragment, TyreStatusView view) {
        super(fragment);
        this.view = view;
        component.injectViewTyerStatusFragmentViewModel(this);
        user = application.getCurrentUser();
        loading = new ObservableBoolean();
        // disposables is declared below the constructor but is assigned here, before any load can
        // use it.
        disposables = new CompositeDisposable();
    }

    public CompositeDisposable disposables;

    public void loadStatuses() {

        loading.set(true);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int errorCode) {
                // A failed request only clears loading and shows the error; no retry dialog is
                // offered.
                loading.set(false);
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object object) {
                ApiResponse<ArrayList<AddTyreStatusModel>> response =
                        (ApiResponse<ArrayList<AddTyreStatusModel>>) object;
                loading.set(false);
                // Only the error message is checked; a reply without one goes straight to the
                // result, validations or not.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    ArrayList<AddTyreStatusModel> statuses = response.result;
                    // A null or empty list shows contentLayout and sets no new adapter, so any
                    // adapter already on the recycler view stays.
                    if (statuses==null || statuses.size() == 0) {
                        ((TyreStatusFragment)view).binding.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((TyreStatusFragment)view).binding.contentLayout.setVisibility(View.GONE);
                        TyreStatusFragment fragment = (TyreStatusFragment) view;
                        fragment.recyclerView.setAdapter(new TyreStatusAdapter(response.result, fragment));
                    }

                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserId());
        map.put("userType", user.getUserType());
        // Subscribed on the io scheduler and observed on the Android main thread;
        // SeverityResponseRelay passes replies and ErrorNotifier passes stream errors to callback.
        disposable = repository.tyreApi.getAllTyreStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeverityResponseRelay(repository, callback), new ErrorNotifier(repository, callback));
        disposables.add(disposable);

    }

    public interface TyreStatusView extends CommandHandler {};
}
