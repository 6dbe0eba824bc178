/*
 * Shows vehicles' document records for the status given in the "filterType" argument, with a
 * reload action in the options menu. onCreateView builds the binding, the list layout manager, the
 * presenter and the progress dialog, then starts the first load through the presenter. A picked
 * item arrives in onValue, which shows progress and asks the presenter's loader for that vehicle's
 * details. The result goes to a VehicleExpiredDocumentsCallback built on the same presenter.
 */
package dashboard.expiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.RecyclerSimpleBinding;
import app.alarm.listeners.ValueListener;
import app.expiry.view.VehicleExpiredDocumentsCallback;
import app.expiry.view.VehicleExpiredDocumentsPresenter;

public class VehicleExpiredDocumentsFragment extends BaseFragment implements VehicleExpiredDocumentsPresenter.VehicleExpiredDocumentsView, ValueListener {
    public VehicleExpiredDocumentsPresenter presenter;
    public RecyclerSimpleBinding binding;
    public ProgressDialogController progress;

    /**
     * Status filter read from the arguments in onCreateView; Bundle.getInt gives 0 when the key is
     * missing.
     */
    public int filterType;

    @Override
    public void showProgressIndicator() {
        // progress is only set in onCreateView, so calls before then would meet a null field.
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public void onValue(Object item) {
        // The cast requires every value sent here to be a vehicle document model; any other type
        // throws ClassCastException.
        DashboardVehicleExpiredDocumentModel document = (DashboardVehicleExpiredDocumentModel) item;
        long vehicleId = document.getVehicleId();
        // Show progress, then load the selected vehicle through the presenter's repository
        presenter.view.showProgressIndicator();
        // The callback wraps the presenter, so the loaded vehicle is handled by the presenter, not
        // by this fragment.
        presenter.loader.loadVehicleDetails(vehicleId, new VehicleExpiredDocumentsCallback(presenter));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        // Supplies the action_reload item checked in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Needed so that onCreateOptionsMenu is called and the reload item is shown.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.vehicle_document_status);
        // Requires an arguments Bundle; getArguments() is dereferenced without a check.
        filterType = getArguments().getInt("filterType");


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_expired_documents, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment serves as both the presenter's view and its value listener.
        presenter = new VehicleExpiredDocumentsPresenter(this, this);
        progress = new ProgressDialogController(getActivity());
        // progress is assigned first, so an indicator call made during loading finds it set.
        presenter.loadDocuments();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_reload){
            presenter.loadDocuments();
        }
        // The super result is returned even after reloading, so handling is left to the base
        // class.
        return super.onOptionsItemSelected(item);
    }
}
