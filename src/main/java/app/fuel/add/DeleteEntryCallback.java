/*
 * Reacts to the server's reply when one fuel entry is deleted, working on the list and view held
 * by a FuelEntriesPresenter whose view must be a FuelEntriesFragment, since both paths cast it. An
 * error message in the reply or a non-true result only shows an error toast. A true result shows a
 * success toast and drops the entry from the presenter's list and from the recycler view.
 */
package app.fuel.add;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.FuelEntriesFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class DeleteEntryCallback extends ResultCallback {

    public final FuelEntriesPresenter presenter;
    public final FuelEntryDetailsModel entry;

    public DeleteEntryCallback(FuelEntriesPresenter presenter, FuelEntryDetailsModel entry) {
        this.presenter = presenter;
        this.entry = entry;
    }

    @Override
    public void onHttpError(int responseCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(responseCode);
    }

    @Override
    public void onSuccess(Object object) {
        // A response with no error message and a null result counts as a failure.
        ApiResponse<Boolean> response = (ApiResponse<Boolean>) object;
        ((FuelEntriesFragment) presenter.view).progressHelper.hide();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (Boolean.TRUE.equals(response.result)) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.fuel_entry_deleted_successfully), MDToast.TYPE_SUCCESS);
            // indexOf compares with equals, so an entry already gone from the list gives -1 and
            // nothing is removed or announced.
            int index = presenter.entries.indexOf(entry);
            if (index >= 0) {
                // The list changes first and then the adapter is told the same index, so its item
                // count and its rows stay in step.
                presenter.entries.remove(index);
                ((FuelEntriesFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(index);
            }
        } else {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
        }
    }

}
