/*
 * Handles the reply to an image upload for one report row. On a clean reply it dismisses the
 * fragment's progress dialog and passes the returned string and stored position to
 * onImageUploaded. A server error message is shown as an error toast instead. An HTTP error hides
 * the progress indicator and shows the activity's error.
 */
package app.melvedex.presenter;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.elvadex.report.FuelExpenseReportFragment;

public class ImageUploadCallback extends ResultCallback {
    public final FuelExpenseReportPresenter presenter;
    /**
     * The list position given at construction, passed back with the upload result.
     */
    public final int position;

    public ImageUploadCallback(FuelExpenseReportPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((FuelExpenseReportFragment) presenter.view).progressDialog.dismiss();
        // A server message ends here, so onImageUploaded is never reached for that reply.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            return;
        }
        ((FuelExpenseReportFragment) presenter.view).onImageUploaded((String) response.result, position);
    }

    @Override
    public void onHttpError(int httpError) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpError);
    }
}
