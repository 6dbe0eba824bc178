/*
 * Handles the reply to AddDriverPresenter.loadCovList. Both paths hide the progress indicator, and
 * an HTTP error goes to the activity's showError. An API-level error is shown as toasts. Only a
 * reply with no error message and no validations is stored as the presenter's covList and opened
 * as the COV selection.
 */
package app.driver.list;

import com.dorrimex.elvadex.models.NameAndTypeModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.driver.ui.AddDriverFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CovListCallback extends ResultCallback {

    public final AddDriverPresenter presenter;

    public CovListCallback(AddDriverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity)((BaseFragment)presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        // An error message takes precedence, and validations are then not shown; otherwise one
        // error toast appears per validation entry.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
            for (Map.Entry<String, String> validation : apiResponse.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage(validation.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            // A fresh list replaces any earlier cache; the unchecked cast requires result to be a
            // collection of NameAndTypeModel.
            presenter.covList  = new ArrayList<>();
            presenter.covList.addAll((Collection<? extends NameAndTypeModel>) apiResponse.result);
            ((AddDriverFragment)presenter.view).showCovSelection(presenter.covList);
        }
    }
}
