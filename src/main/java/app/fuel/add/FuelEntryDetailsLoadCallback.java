/*
 * Handles the reply to a fuel entry details request by opening AddFuelEntryFragment filled with
 * the returned entry, using the presenter's view for progress and messages. Any non-empty error
 * message is shown instead of navigating. Otherwise the result is taken as a FuelEntryDetailsModel
 * and passed to AddFuelEntryFragment.newInstance.
 */
package app.fuel.add;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.AddFuelEntryFragment;

public class FuelEntryDetailsLoadCallback extends ResultCallback {

    public final FuelEntryDetailsPresenter presenter;

    public FuelEntryDetailsLoadCallback(FuelEntryDetailsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int status) {
        // The indicator is hidden before handing the status to the activity, so it does not stay
        // on screen after a failure.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).handleHttpError(status);
    }

    @Override
    public void onSuccess(Object response) {

        ApiResponse apiResponse = (ApiResponse) response;

        presenter.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {

            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);

        } else {

            FuelEntryDetailsModel entry = (FuelEntryDetailsModel) apiResponse.result;

            AddFuelEntryFragment fragment = AddFuelEntryFragment.newInstance(entry);

            // Clear the back stack, then open the edit screen on top of it
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, AddFuelEntryFragment.class.getName());
            // Unlike the delete and save callbacks, this replace is recorded on the back stack.
            // Back from the edit screen therefore reverses only this replace and restores the
            // fragment that remains once the stack has been cleared.
            transaction.addToBackStack(AddFuelEntryFragment.class.getName());
            transaction.commit();

        }

    }

}
