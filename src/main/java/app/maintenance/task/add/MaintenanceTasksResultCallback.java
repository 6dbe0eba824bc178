/*
 * Handles the reply to a request for one maintenance task. On success it opens
 * AddMaintenanceTaskFragment with the returned task, and on failure it hides the progress
 * indicator and shows the error. It reaches the UI only through the presenter's view, activity and
 * fragment.
 */
package app.maintenance.task.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.task.AddMaintenanceTaskFragment;

public class MaintenanceTasksResultCallback extends ResultCallback {

    public final MaintenanceTasksPresenter presenter;

    public MaintenanceTasksResultCallback(MaintenanceTasksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        // The progress indicator is hidden before either branch runs.
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            MaintenanceTaskModel task = (MaintenanceTaskModel) response.result;
            Fragment fragment = new AddMaintenanceTaskFragment();
            Bundle bundle = new Bundle();
            // The task is passed to the edit fragment as a Parcelable under the key
            // "maintenanceTaskModel".
            bundle.putParcelable("maintenanceTaskModel", task);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Pops the whole back stack, inclusively, so the edit
            // screen starts from the root.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The presenter's fragment is hidden, not removed, and the edit fragment is added into
            // R.id.container.
            transaction.hide(presenter.getFragment());
            transaction.add(R.id.container, fragment, AddMaintenanceTaskFragment.class.getName());
            // The back stack entry is named after the fragment's class, which is also the tag used
            // when adding it.
            transaction.addToBackStack(AddMaintenanceTaskFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onHttpError(int responseCode) {
        // As in the success path, the indicator is hidden first, and then the host activity shows
        // the error for the code.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(responseCode);
    }
}
