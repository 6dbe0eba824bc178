/*
 * Shows the main dashboard with a reload action in the options menu. onCreateView inflates the
 * layout and creates a DashboardViewModel with this fragment. It binds that view model, plus one
 * empty dashboard model and three empty document counters (valid, expired and expiring), into the
 * layout before calling loadDashboard. The view interface methods here only show and dismiss the
 * progress dialog.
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

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DocumentCountModel;
import com.dorrimex.elvadex.models.UtilityDashboardModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.UtilityDashboardBinding;
import app.fleet.core.ui.dashboard.DashboardViewModel;

public class UtilityDashboardFragment extends BaseFragment implements DashboardViewModel.UtilityDashboardView {
    /**
     * Held as the presenter even though its type is DashboardViewModel; it is also the binding's
     * view model.
     */
    public DashboardViewModel presenter;
    public UtilityDashboardBinding binding;
    public ProgressDialogController progress;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        getActivity().setTitle(getContext().getString(R.string.dashboard));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_utility_dashboard, container, false);
        // The fragment is passed twice to the view model's constructor.
        presenter = new DashboardViewModel(this, this);
        binding.setViewModel(presenter);
        // Empty model objects are set so the layout's bound expressions have objects to read
        // before loadDashboard runs.
        binding.setDashboard(new UtilityDashboardModel());
        progress = new ProgressDialogController(getActivity());
        // One counter each for valid, expired and expiring documents, all starting empty.
        binding.setValidCount(new DocumentCountModel());
        binding.setExpiredCount(new DocumentCountModel());
        binding.setExpiringCount(new DocumentCountModel());
        // Called only after the binding variables and progress are set, so loading finds them in
        // place.
        presenter.loadDashboard();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_reload){
            // Reload reruns the same load as the first display; no other state is reset first.
            presenter.loadDashboard();
        }
        return super.onOptionsItemSelected(item);
    }
}
