/*
 * Builds the add-or-update vendor form. It reads a vendor from the fragment arguments, chooses the
 * title by whether the vendor has an id, binds the vendor and a view model to the layout, and for
 * an update pre-fills both contract dates and the already chosen vehicles. It then requests the
 * vehicles that can be assigned, and an EntityListCallback hands the results to the view model.
 * Date picker results fill either the start or the end date depending on isStartDate.
 * getSelectedVehicleIds turns the checked entries into numeric ids.
 */
package app.vendor.compliance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import app.api.callbacks.AddVendorResponseDispatcher;
import app.api.callbacks.AddVendorErrorConsumer;
import app.api.callbacks.VendorManagementApiHolder;
import app.base.BaseFragment;
import app.ui.binding.AddVendorBinding;
import app.export.ProgressDialogController;
import app.fleet.vendor.AddVendorViewModel;
import app.fleet.vendor.EntityListCallback;
import report.datefilter.DatePickerFragment;
import app.util.time.AppUtils;
import data.holder.ValueHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AddVendorFragment extends BaseFragment implements AddVendorViewModel.AddVendorView, DatePickerFragment.DateSelectionListener{
    public AddVendorBinding binding;
    public AddVendorViewModel viewModel;
    public AddVendorModel vendor;
    /**
     * Chooses which date a picker result fills. It must be set before a date arrives, because
     * unboxing a null Boolean throws NullPointerException.
     */
    public Boolean isStartDate;
    public ProgressDialogController progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The "addVendorModel" argument must be present. A model without a vendor id is replaced
        // by a new empty one, so any other fields it carried are not used.
        vendor = getArguments().getParcelable("addVendorModel");

        if (vendor.getVendorId() == null) {
            vendor = new AddVendorModel();
            getActivity().setTitle(R.string.add_vendor);
        } else {
            getActivity().setTitle(R.string.update_vendor);

        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vendor,container, false);
        viewModel = new AddVendorViewModel(this, this,vendor);
        binding.setVendor(vendor);
        binding.setViewModel(viewModel);
        progress = new ProgressDialogController(getActivity());
        // For an update, messageData shows the formatted start date, toastData shows the end date,
        // and idData is preloaded with the vendor's previously selected vehicles.
        if (vendor.getVendorId() != null) {
            viewModel.startDate = vendor.getContractStartDate();
            viewModel.messageData.set(AppUtils.formatDate(vendor.getContractStartDate()));
            viewModel.endDate = vendor.getContractEndDate();
            viewModel.toastData.set(AppUtils.formatDate(vendor.getContractEndDate()));
            viewModel.idData.addAll(vendor.getSelectedVehicle());
        }

        // Load the vehicles that can be assigned to the vendor
        viewModel.loading.set(true);
        VendorManagementApiHolder repository = viewModel.repository;
        String userId = viewModel.user.getUserId();
        String userType = viewModel.user.getUserType();
        // Results are delivered to the view model through this callback, and the request is scoped
        // by the current user's id and type.
        EntityListCallback callback = new EntityListCallback(viewModel);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        params.put("entityType", userType);
        Disposable disposable = repository.api.getAddVendorVehicleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddVendorResponseDispatcher(repository, callback), new AddVendorErrorConsumer(repository, callback));
        // Added to the view model's composite so it is disposed together with the view model's
        // other requests.
        viewModel.disposables.add(disposable);

        return binding.getRoot();
    }

    @Override
    public void onDateSelected(Date date) {
        String formattedDate = AppUtils.formatDate(date);
        if(isStartDate){
            // The stored date is moved to the end of that day, while the label shows the date as
            // picked. The same applies to the end date.
            viewModel.startDate = AppUtils.endOfDay(date);
            viewModel.messageData.set(formattedDate);
        }else{
            viewModel.endDate = AppUtils.endOfDay(date);
            viewModel.toastData.set(formattedDate);
        }
    }

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    /**
     * Each selected entry is a ValueHolder wrapping an EntityIdAndValueModel, and its entity id is
     * parsed with Long.valueOf, which throws NumberFormatException for a non-numeric id. The order
     * follows getSelectedEntries, and an empty selection yields an empty list.
     */
    public ArrayList<Long> getSelectedVehicleIds() {
        ArrayList<Long> vehicleIds = new ArrayList<>();
        ArrayList<?> selected = binding.checkboxContainer.getSelectedEntries();
        for (int i = 0; i < selected.size(); i++) {
            vehicleIds.add(Long.valueOf(((EntityIdAndValueModel) ((ValueHolder) selected.get(i)).value).getEntityId()));
        }
        return vehicleIds;
    }
}
