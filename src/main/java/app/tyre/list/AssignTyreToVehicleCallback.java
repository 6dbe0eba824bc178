/*
 * Result callback for the assign tyre submit, tied to an AssignTyreFragmentPresenter whose view
 * must also be a BaseFragment. Every success reply hides progress, and then one of three outcomes
 * follows: an error toast, one toast per validation error, or a success toast. On success the back
 * stack is also emptied and a fresh AssignTyreDataModel screen is put in the container. An HTTP
 * error hides progress and leaves the message to the activity.
 */
package app.tyre.list;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.AssignTyreDataModel;

import java.util.Map;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Handles the result of an assign tyre request for the presenter's view.
 */
public class AssignTyreToVehicleCallback extends ResultCallback {

    /**
     * Supplies the view, context and activity that every branch uses.
     */
    public final AssignTyreFragmentPresenter presenter;

    public AssignTyreToVehicleCallback(AssignTyreFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        presenter.view.hideProgress();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showToast(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            // Set Error Messages if present
            for (Object item : response.errorValidations.entrySet()) {
                // The entries are raw, so each value is cast to String for its toast and the key
                // is ignored.
                Map.Entry entry = (Map.Entry) item;
                ((BaseFragment) presenter.view).showToast((String) entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            // Show Success Message
            ((BaseFragment) presenter.view).showToast(presenter.getContext().getString(R.string.tyres_assign_successfully), MDToast.TYPE_SUCCESS);
            // Clear the back stack and show a fresh assign tyre screen
            AssignTyreDataModel fragment = new AssignTyreDataModel();
            // A reply with neither an error message nor validation errors counts as success,
            // whatever its result holds. The activity's fragment manager is used, so the whole
            // screen stack is affected rather than one fragment's children.
            FragmentManager fm = presenter.getActivity().getSupportFragmentManager();
            // An inclusive pop with a null name empties the back stack, so the new screen does
            // not stack on top of earlier ones.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The fragment is added by replacing the contents of the container, and its class name
            // serves as the tag.
            fragmentTransaction.replace(R.id.container, fragment, AssignTyreDataModel.class.getName());
            // commit schedules the transaction instead of running it at once. It must happen
            // before the activity's state is saved, or commit throws.
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onHttpError(int errorCode) {
        // Progress is hidden before the activity shows the error for the status code.
        presenter.view.hideProgress();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }
}
