/*
 * Loads expired documents for the current user into a VehicleExpiredDocumentsFragment; the
 * callbacks cast the view to that type, so no other view type works. loadDocuments builds the
 * request. An anonymous ResultCallback then either sets a VehicleDocumentAdapter or clears the
 * list and shows appBarLayout. On an HTTP error, the activity's error dialog gets this presenter
 * as its ErrorDialogCallback. Retry then calls loadDocuments again, and Close backs out of the
 * screen.
 */
package app.expiry.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.DashboardVehicleExpiredDocumentsCallback;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import dashboard.expiry.VehicleExpiredDocumentsFragment;
import dashboard.expiry.adapter.VehicleDocumentAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class VehicleExpiredDocumentsPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    /**
     * Closing the error dialog acts like a Back press and leaves this screen.
     */
    @Override
    public void onClose() {
        ((VehicleExpiredDocumentsFragment)view).getActivity().onBackPressed();
    }

    public interface VehicleExpiredDocumentsView extends CommandHandler {

    }

    @Inject
    public ElvadexApplication application;

    @Inject
    public DashboardApiHolder repository;

    public VehicleExpiredDocumentsView view;
    public UserModel user;
    @Inject
    public VehicleUtilityRepository loader;

    public VehicleExpiredDocumentsPresenter(
            Fragment fragment,
            VehicleExpiredDocumentsView view
    ) {
        super(fragment);
        this.view=view;
        // Injection must come before the line that reads application, because that field is set
        // only by injection.
        component.injectVehicleExpiredDocumentsFragmentViewModel(this);

        user=application.getCurrentUser();
    }

    public void loadDocuments() {
         view.showProgressIndicator();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                ApiResponse response=(ApiResponse) data;
                ((VehicleExpiredDocumentsFragment) view).progress.hide();


                if (StringUtils.isNotEmpty(response.errorMessage)){

                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);

                }
                else {
                    // A non-empty list gets a new VehicleDocumentAdapter and hides appBarLayout. A
                    // null or empty result removes the adapter, so rows from an earlier load
                    // disappear, and shows appBarLayout. An error response changes neither.
                    if (response.result != null && ((ArrayList) response.result).size()>0){

                        VehicleExpiredDocumentsFragment fragment = (VehicleExpiredDocumentsFragment) view;
                        fragment.binding.recyclerView.setAdapter(new VehicleDocumentAdapter((ArrayList) response.result, fragment.filterType, fragment));

                        ((VehicleExpiredDocumentsFragment) view).binding.appBarLayout.setVisibility(View.GONE);
                    }else {
                        ((VehicleExpiredDocumentsFragment) view).binding.recyclerView.setAdapter(null);
                        ((VehicleExpiredDocumentsFragment) view).binding.appBarLayout.setVisibility(View.VISIBLE);
                    }
                }


            }

            // The dialog later calls onRetry or onClose on this presenter.
            @Override
            public void onHttpError(int httpErrorCode) {
                ((BaseActivity)((BaseFragment) view).getActivity()).showErrorDialog(httpErrorCode,VehicleExpiredDocumentsPresenter.this);
                ((VehicleExpiredDocumentsFragment) view).progress.hide();

            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // The request is keyed by the current user's id, with the fragment's filterType sent as
        // entityType.
        params.put("entityId", user.getUserId());
        params.put("entityType", ((VehicleExpiredDocumentsFragment)view).filterType);
        this.repository.dashboardApi.getVehicleExpiredDocumentsDetails(params).enqueue(new DashboardVehicleExpiredDocumentsCallback(this.repository, resultCallback));



    }

    /**
     * Retrying repeats the whole request, and the progress indicator is shown again.
     */
    @Override
    public void onRetry() {
        loadDocuments();
    }

}
