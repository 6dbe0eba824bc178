/*
 * Handles the reply to a request for a report's image, using presenter for both its view and its
 * context. A clean reply starts ViewImageActivity with the returned string under the "image_url"
 * extra. Error messages are shown as error toasts, with two known codes swapped for string
 * resources. HTTP failures are passed to the activity's error display.
 */
package app.melvedex.presenter;

import android.content.Intent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

/**
 * Opens the image for a report, or shows why it can't; the progress indicator is hidden on every outcome.
 */
public class ViewImageCallback extends ResultCallback {
    public final FuelExpenseReportPresenter presenter;

    public ViewImageCallback(FuelExpenseReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response= (ApiResponse) result;
        // Hidden before branching, so no path below leaves the indicator showing.
        presenter.view.hideProgressIndicator();
        if(StringUtils.isNotEmpty(response.errorMessage)) {
            // Codes are matched ignoring case. The two known codes map to the bill and odometer
            // "not uploaded" strings, and any other message is shown as received.
            if (response.errorMessage.equalsIgnoreCase("BILL_IMAGE_URL_NULL"))
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.bill_image_not_uploaded), MDToast.TYPE_ERROR);
            else if (response.errorMessage.equalsIgnoreCase("ODOMETERREADING_IMAGE_URL_NULL"))
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.odometer_image_not_uploaded), MDToast.TYPE_ERROR);
            else
                ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else{
            Intent intent=new Intent(presenter.getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", (String) response.result);
            presenter.getContext().startActivity(intent);
        }
    }

    @Override
    public void onHttpError(int httpError) {
        // HTTP errors go to the hosting BaseActivity's showError rather than a toast.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpError);
    }
}
