/*
 * Handles the reply to saving a vendor: the progress indicator is hidden, then an HTTP status, a
 * general error message or per-field validation messages are shown. A clean reply shows an added
 * or updated toast and resets navigation to a fresh vendor list. The view must be a BaseFragment
 * whose activity is a BaseActivity, or the casts throw.
 */
package app.fleet.vendor;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.vendor.compliance.VendorListFragment;

import java.util.Map;

public class AddVendorCallback extends ResultCallback {
    public final AddVendorViewModel viewModel;
    /**
     * The vendor that was sent; only its id is read, to pick the success text.
     */
    public final AddVendorModel vendor;

    public AddVendorCallback(final AddVendorViewModel viewModel, final AddVendorModel vendor) {
        this.viewModel = viewModel;
        this.vendor = vendor;
    }

    @Override
    public void onHttpError(final int statusCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(final Object data) {
        ApiResponse response = (ApiResponse) data;
        viewModel.view.hideProgressIndicator();
        // hideProgressIndicator runs first, on every outcome, so its progress state resets even
        // when errors follow.
        boolean noError = true;
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) viewModel.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            noError = false;
        }

        if (noError) {
            if (response.errorValidations != null && response.errorValidations.size() > 0) {
                // Each validation value becomes its own error toast and keys are not shown, so two
                // failing fields give two toasts and no navigation.
                for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                    ((BaseFragment) viewModel.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                }
            } else {
                // A null id means the vendor had none before saving, so the added text is used;
                // any id gives the updated text.
                if (vendor.getVendorId() == null) {
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.vendor_details_added_successfully), MDToast.TYPE_SUCCESS);
                } else {
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.vendor_details_updated_successfully), MDToast.TYPE_SUCCESS);
                }
                VendorListFragment vendorList = new VendorListFragment();
                FragmentManager fragmentManager = viewModel.getActivity().getSupportFragmentManager();
                // Popping with a null name and the inclusive flag clears every back-stack entry,
                // so Back cannot return to the form; the list then replaces the container without
                // being added to the back stack.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, vendorList, VendorListFragment.class.getName());
                fragmentTransaction.commit();
            }
        }
    }
}
