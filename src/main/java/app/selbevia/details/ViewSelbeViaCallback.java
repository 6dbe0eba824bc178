/*
 * Handles the reply to the fuel sensor details request that ViewSelbeViaDetailsFragment starts.
 * After the progress dialog is hidden, an HTTP error goes to the hosting BaseActivity. An error
 * message opens a dialog whose OK button leaves the screen through ViewSelbeViaDialogListener.
 * Otherwise the returned SelbeViaDetailsModel is set on the fragment's binding.
 */
package app.selbevia.details;

import androidx.appcompat.app.AlertDialog;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.sensor.ViewSelbeViaDialogListener;
import app.sensor.ViewSelbeViaDetailsFragment;

public class ViewSelbeViaCallback extends ResultCallback {

    /**
     * Its view field must be the ViewSelbeViaDetailsFragment, because both branches of onSuccess
     * cast it to that type.
     */
    public final SelbeViaDetailsFragmentBase viewModel;

    public ViewSelbeViaCallback(SelbeViaDetailsFragmentBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // Non-cancelable dialog; confirming it leaves the screen
            ViewSelbeViaDetailsFragment detailsFragment = (ViewSelbeViaDetailsFragment) viewModel.view;
            AlertDialog.Builder builder = new AlertDialog.Builder(detailsFragment.getActivity(), R.style.AlertDialogTheme);
            builder.setMessage(response.errorMessage);
            builder.setPositiveButton(R.string.ok, new ViewSelbeViaDialogListener(detailsFragment));
            builder.setCancelable(false);
            builder.show();
        } else {
            // The result is not kept in any field; from here on the binding holds it.
            SelbeViaDetailsModel model = (SelbeViaDetailsModel) response.result;
            ((ViewSelbeViaDetailsFragment) viewModel.view).binding.setModel(model);
        }

    }
}
