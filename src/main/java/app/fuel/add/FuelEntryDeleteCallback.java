/*
 * Handles the server reply to the delete request that FuelEntryDetailsPresenter.deleteFuelEntry
 * sends. It reaches the screen through the presenter's view, cast to BaseFragment, and that
 * fragment's activity, cast to BaseActivity. Every reply first hides the progress indicator the
 * presenter showed, and a result equal to Boolean.TRUE then replaces the whole back stack with the
 * fuel entry list.
 */
package app.fuel.add;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.FuelEntriesFragment;

public class FuelEntryDeleteCallback extends ResultCallback {

    public final FuelEntryDetailsPresenter presenter;

    public FuelEntryDeleteCallback(FuelEntryDetailsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int status) {
        // Transport-level failures go to the activity's shared HTTP error handling rather than to
        // a local message.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).handleHttpError(status);
    }

    @Override
    public void onSuccess(Object response) {

        ApiResponse apiResponse = (ApiResponse) response;

        presenter.view.hideProgressIndicator();

        // Checked first, so server error text is shown even if a result is also set; a null or
        // non-TRUE result with no error text ends in the generic error toast.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {

            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);

        } else if (Boolean.TRUE.equals(apiResponse.result)) {

            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.fuel_entry_deleted_successfully),
                    MDToast.TYPE_SUCCESS);

            // Clear the back stack and show the fuel entry list
            FuelEntriesFragment fragment = new FuelEntriesFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack
            // entry, so Back cannot return to the details screen of the entry that was just
            // deleted.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, FuelEntriesFragment.class.getName());
            transaction.commit();

        } else {

            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong),
                    MDToast.TYPE_ERROR);

        }

    }

}
