/*
 * Handles the server's reply to saving tyre details. It hides the progress indicator, then reports
 * the error message, each validation message, or an added or updated toast. On success it clears
 * the back stack and shows a new TyreDetailsFragment in the container. The presenter's view is
 * cast to BaseFragment, and its activity to BaseActivity, on every path.
 */
package app.tyre.list;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.TyreDetailsFragment;

import java.util.Map;

public class AddTyreDetailsCallback extends ResultCallback {
    /**
     * Gives access to the view, context and activity that the reply handling uses.
     */
    public final AddTyreDetailsPresenter presenter;
    /**
     * The submitted details; only getTyreId() is read, to choose between the added and updated
     * texts.
     */
    public final AddTyreDetailsModel details;

    public AddTyreDetailsCallback(AddTyreDetailsPresenter presenter, AddTyreDetailsModel details) {
        this.presenter = presenter;
        this.details = details;
    }

    /**
     * Dismisses the dialog first, then passes the HTTP code to the activity's error display.
     */
    @Override
    public void onHttpError(int httpCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity)(((BaseFragment) presenter.view).getActivity())).showError(httpCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        presenter.view.hideProgressIndicator();
        // A non-empty errorMessage takes precedence; validation entries are only looked at when
        // there is none.
        if(StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else {
            if(response.errorValidations != null && response.errorValidations.size() >0 ) {
                // Each entry becomes its own error toast, so three failed fields give three
                // toasts.
                for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                }
            }else {
                // Example: new details with no tyre id show "added"; details loaded with an id for
                // editing show "updated".
                if(details.getTyreId() == null)
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.tyre_details_added_successfully), MDToast.TYPE_SUCCESS);
                else
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.tyre_details_updated_successfully), MDToast.TYPE_SUCCESS);
                // Clear the back stack and return to the tyre details list
                TyreDetailsFragment fragment = new TyreDetailsFragment();
                FragmentManager manager = presenter.getActivity().getSupportFragmentManager();
                // Pops all entries, including the form, so back does not lead to the submitted
                // screen.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = manager.beginTransaction();
                // Puts a new list instance in the container, tagged with its class name.
                transaction.replace(R.id.container, fragment, TyreDetailsFragment.class.getName());
                transaction.commit();
            }
        }
    }
}
