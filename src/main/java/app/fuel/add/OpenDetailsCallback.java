/*
 * Reacts to the server's reply to a request for one fuel entry's full details. An error message
 * shows a toast; otherwise the returned entry opens in an AddFuelEntryFragment that takes the
 * place of the presenter's fragment in the container.
 */
package app.fuel.add;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.AddFuelEntryFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class OpenDetailsCallback extends ResultCallback {

    public final FuelEntriesPresenter presenter;

    public OpenDetailsCallback(FuelEntriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int responseCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(responseCode);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse<FuelEntryDetailsModel> response = (ApiResponse<FuelEntryDetailsModel>) object;
        presenter.view.hideProgressIndicator();
        if(StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            AddFuelEntryFragment fragment = AddFuelEntryFragment.newInstance(response.result);

            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // A null name with the inclusive flag pops every back-stack entry, so after this
            // transaction the details screen is the only entry.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The old fragment is removed in the same transaction that goes on the back stack, so
            // pressing Back reverses both and re-adds the list fragment.
            transaction.remove(presenter.getFragment());
            transaction.add(R.id.container, fragment, AddFuelEntryFragment.class.getName());
            transaction.addToBackStack(AddFuelEntryFragment.class.getName());
            transaction.commit();
        }
    }

}
