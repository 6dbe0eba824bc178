/*
 * Shows the sub user list screen and acts as the view that ManageUsersViewModel drives.
 * onCreateView builds the binding, creates the presenter with this fragment and adds a progress
 * observer; onViewCreated then starts the first load, so the presenter must exist before that
 * call. The dialog and retry listeners in this package reach the presenter through the public
 * presenter field, and they show the loader through the indicator methods below.
 */
package app.subuser.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import subuser.listener.SubUserActionListener;
import app.subusers.manage.ManageUsersViewModel;
import app.ui.binding.ShimmerRecyclerFabBinding;

/**
 * Fragment which displays list of sub users and handles actions on a selected sub user.
 */
public class ManageUsersFragment extends BaseFragment implements ManageUsersViewModel.ManageUsersView,
        SubUserActionListener {

    public ShimmerRecyclerFabBinding binding;

    public RecyclerView recyclerView;

    /**
     * Created anew in each onCreateView; the click listeners read it when they are clicked, not
     * when they are built.
     */
    public ManageUsersViewModel presenter;

    public ProgressDialogController loader;

    public SnackbarHelper networkHelper;

    /**
     * Mirrors the latest value of presenter.progress, written by the observer set up in
     * onCreateView.
     */
    public boolean emptyState;

    public ManageUsersFragment() {
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    /**
     * Called when the hosting activity's method
     * <code>onActivityResult(int, int, Intent)</code> is invoked.
     *
     * @param requestCode the integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  the integer result code returned by the child activity
     *                    through its setResult().
     * @param data        an Intent, which can return result data to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with RESULT_OK reloads the list; any other result is
        // ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.loadSubUsers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTitle(getContext().getString(R.string.nav_manage_users));

        this.setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_users, container, false);
        presenter = new ManageUsersViewModel(this, this);
        binding.setViewModel(presenter);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Built before onViewCreated starts the first load, so the indicator methods have a dialog
        // to show or dismiss.
        loader = new ProgressDialogController(getActivity());
        networkHelper = SnackbarHelper.getInstance(getContext());

        presenter.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emptyState = presenter.progress.get();

                // While loading, the content is hidden and the shimmer placeholder is shown; when
                // loading ends only the shimmer is hidden, and contentLayout is not made visible
                // again here.
                if (emptyState) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        networkHelper.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen under the name manage_users on every resume, not only on the first one.
        logScreenView(getActivity(), "manage_users");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so presenter and loader are already set when the first load
        // starts.
        presenter.loadSubUsers();
    }

}
