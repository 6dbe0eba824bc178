/*
 * Handles the server's reply to a tyre status save made through AddTyreStatusPresenter. It hides
 * the progress indicator, then shows one of three outcomes: a general error message, each
 * validation message, or success. On success it picks an added or updated text by whether the
 * submitted model already had a status id. It then empties the back stack and puts a new
 * TyreStatusFragment in the container. The presenter's view must be a BaseFragment inside a
 * BaseActivity, because every branch casts it that way.
 */
package app.tyre.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.TyreStatusFragment;

public class AddTyreStatusCallback extends ResultCallback {

    /**
     * Presenter whose view receives the progress and message calls and whose context and activity
     * supply strings and the fragment manager.
     */
    public final AddTyreStatusPresenter onError;
    /**
     * The model that was sent; only its status id is read here, to choose the success text.
     */
    public final AddTyreStatusModel model;


    public AddTyreStatusCallback(AddTyreStatusPresenter onError, AddTyreStatusModel model) {

        this.onError = onError;
        this.model = model;
    }

    @Override
    public void onHttpError(int errorResId) {
        // Progress is hidden before the hosting activity shows the error, so the indicator does
        // not stay on screen.
        onError.view.hideProgress();
        ((BaseActivity) ((BaseFragment) onError.view).getActivity()).showError(errorResId);
    }


    @Override
    public void onSuccess(Object body) {

        ApiResponse response = (ApiResponse)body;
        onError.view.hideProgress();
        // A non-empty general message takes priority, and in that case no validation messages are
        // shown and no navigation happens.
        if(StringUtils.isNotEmpty(response.errorMessage)){
            ((BaseFragment) onError.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else {
            
            // Each validation entry gets its own error toast, and the keys are ignored; both a
            // null map and an empty map count as success.
            if (response.errorValidations != null && response.errorValidations.size() > 0) {
                for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                    ((BaseFragment) onError.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                }
            } else {


                // A null id means a new status was saved, so the added text is shown; any id means
                // an existing status was updated.
                if (model.getTyreStatusId() == null) {
                    ((BaseFragment) onError.view).showMessage(onError.getContext().getString(R.string.tyre_status_added_successfully), MDToast.TYPE_SUCCESS);
                } else {
                    ((BaseFragment) onError.view).showMessage(onError.getContext().getString(R.string.tyre_status_updated_successfully), MDToast.TYPE_SUCCESS);

                }

                // clear the back stack and show the tyre status list in the container
                TyreStatusFragment fragment= new TyreStatusFragment();
                FragmentManager fragmentManager = onError.getActivity().getSupportFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, so back
                // navigation does not return to the form.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container,fragment,TyreStatusFragment.class.getName());
                fragmentTransaction.commit();

            }
        }
    }
}
