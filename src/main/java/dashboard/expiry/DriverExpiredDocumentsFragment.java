/*
 * Shows drivers' document records for the status given in the "filterType" argument, with a reload
 * action in the options menu. onCreateView builds the binding, the list layout manager, the
 * presenter and the progress dialog, then starts the first load through the presenter. A picked
 * item arrives in onValue, which shows progress and asks the presenter's loader for that driver's
 * details. The result goes to a DriverExpiredDocumentsCallback built on the same presenter.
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
import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.ListLayoutBinding2;
import app.alarm.listeners.ValueListener;
import app.expiry.view.DriverExpiredDocumentsCallback;
import app.expiry.view.DriverExpiredDocumentsPresenter;

public class DriverExpiredDocumentsFragment extends BaseFragment implements DriverExpiredDocumentsPresenter.DriverExpiredDocumentsView, ValueListener {
    public DriverExpiredDocumentsPresenter presenter;
    public ListLayoutBinding2 binding;
    public ProgressDialogController progress;

    /**
     * Status filter read from the arguments in onCreateView; Bundle.getInt yields 0 when the key
     * is missing.
     */
    public int filterType;

    @Override
    public void showProgressIndicator() {
        // progress is only assigned in onCreateView, so the presenter must not call either
        // indicator method before then.
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public void onValue(Object item) {
        // The cast requires every value sent to this listener to be a driver document model; any
        // other type throws ClassCastException.
        DashboardDriverExpiredDocumentModel document = (DashboardDriverExpiredDocumentModel) item;
        long driverId = document.getDriverId();
        // Show progress, then load the selected driver through the presenter's repository
        presenter.view.showProgressIndicator();
        // Passing the presenter into the callback sends the fetched driver back through the
        // presenter, not through this fragment.
        presenter.loader.fetchDriverDetails(driverId, new DriverExpiredDocumentsCallback(presenter));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        // This menu supplies the action_reload item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Without this flag, onCreateOptionsMenu is not called and the reload action never
        // appears.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.driver_document_status);

        // Requires the fragment to be created with an arguments Bundle, since getArguments() is
        // dereferenced directly.
        filterType = getArguments().getInt("filterType");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_expired_documents, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is passed twice, once as the presenter's view and once as its value
        // listener.
        presenter = new DriverExpiredDocumentsPresenter(this, this);
        progress = new ProgressDialogController(getActivity());
        // progress is assigned before this call, so a showProgressIndicator call made during
        // loading finds it set.
        presenter.loadDocuments();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_reload){
            presenter.loadDocuments();
        }
        // The super result is returned even after a reload, so the item is not reported as handled
        // here.
        return super.onOptionsItemSelected(item);
    }
}
