/*
 * Handles the server's reply to saving a tyre company. It hides the progress indicator, then shows
 * either the error message, each validation message, or an added or updated success toast. On
 * success it also replaces the whole fragment stack with a new TyreCompanyFragment. The
 * presenter's view must be a BaseFragment hosted in a BaseActivity, because every path reaches it
 * through those casts.
 */
package app.tyre.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.TyreCompanyFragment;

import java.util.Map;

public class AddTyreCompanyCallback extends ResultCallback {
    /**
     * Supplies the view, context and activity that every outcome below needs.
     */
    public final AddTyreCompanyPresenter presenter;
    /**
     * The model that was submitted; only its id is read, to choose which success text to show.
     */
    public final AddTyreCompanyModel company;

    public AddTyreCompanyCallback(AddTyreCompanyPresenter presenter, AddTyreCompanyModel company) {
        this.presenter = presenter;
        this.company = company;
    }

    /**
     * Hides the indicator before the error so the progress dialog does not stay open over it, then
     * lets the hosting BaseActivity show a message for the HTTP code.
     */
    @Override
    public void onHttpError(int httpCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity)(((BaseFragment) presenter.view).getActivity())).showError(httpCode);
    }

    @Override
    public void onSuccess(Object data) {
        // Every path first dismisses the progress dialog through hideProgressIndicator().
        ApiResponse response = (ApiResponse) data;
        presenter.view.hideProgressIndicator();
        // Outcomes are checked in order: a non-empty errorMessage wins, then any validation
        // entries, and only a reply with neither counts as a success.
        if(StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else {
            if(response.errorValidations != null && response.errorValidations.size() >0 ) {
                // Shows one error toast per validation entry; only the values are shown and the
                // keys are ignored.
                for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                }
            }else {
                // A model built for a new company has a null id, so the "added" text shows; an
                // edited company with its id set shows "updated".
                if(company.getTyreCompanyId() == null)
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.tyre_company_added_successfully), MDToast.TYPE_SUCCESS);
                else
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.tyre_company_updated_successfully), MDToast.TYPE_SUCCESS);
                // Clear the back stack and return to the company list
                TyreCompanyFragment fragment = new TyreCompanyFragment();
                FragmentManager manager = presenter.getActivity().getSupportFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so
                // pressing back afterwards cannot return to the submitted form.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = manager.beginTransaction();
                // The class-name tag lets FragmentManager.findFragmentByTag locate this list
                // fragment later.
                transaction.replace(R.id.container, fragment, TyreCompanyFragment.class.getName());
                transaction.commit();
            }
        }
    }
}
