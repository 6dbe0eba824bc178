/*
 * Turns the entity list reply for the add vendor screen into checkbox entries, marking those whose
 * id is already in the view model's idData, and hands them to the fragment's checkbox container.
 * loading is cleared first on each outcome; an HTTP status or a non-empty error message is shown
 * instead of building entries. The view must be an AddVendorFragment.
 */
package app.fleet.vendor;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.vendor.compliance.AddVendorFragment;
import data.holder.ValueHolder;

import java.util.ArrayList;

public class EntityListCallback extends ResultCallback {
    public final AddVendorViewModel viewModel;

    public EntityListCallback(final AddVendorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(final int statusCode) {
        viewModel.loading.set(false);
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(final Object data) {
        ApiResponse response = (ApiResponse) data;
        viewModel.loading.set(false);

        boolean noError = true;
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) viewModel.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            noError = false;
        }

        if (noError) {
            // A null result leaves the container unchanged; an empty list sets an empty entry
            // list.
            if (response.result != null) {
                AddVendorFragment fragment = (AddVendorFragment) viewModel.view;
                ArrayList list = (ArrayList) response.result;
                ArrayList<ValueHolder> entries = new ArrayList<>();
                // Every item must be an EntityIdAndValueModel. For example, with idData holding 3
                // and 7 and items with ids 3 and 5, the entry for 3 is selected and the entry for
                // 5 is not.
                for (int index = 0; index < list.size(); index++) {
                    // flag the entries already assigned to the vendor
                    Boolean selected = fragment.viewModel.idData.contains(((EntityIdAndValueModel) list.get(index)).getEntityId());
                    ValueHolder entry = new ValueHolder(list.get(index));
                    if (selected == null) {
                        entry.enabled = false;
                    } else {
                        entry.selected = selected;
                    }
                    entries.add(entry);
                }
                fragment.binding.checkboxContainer.setEntryList(entries);
            }
        }
    }
}
