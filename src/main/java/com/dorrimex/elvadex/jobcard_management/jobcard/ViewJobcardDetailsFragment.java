/*
 * Shows the details of one job card. The card's id is read from the navigation arguments into
 * jobId. A presenter is created with this fragment as its view and bound to the layout, and the
 * fetch starts right away. The presenter drives the progress dialog through showProgressIndicator
 * and hideProgressIndicator. Results reach the screen through the data binding, with no other
 * handling in this fragment.
 */
package com.dorrimex.elvadex.jobcard_management.jobcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.JobCardDetailsBinding;
import jobcard.navargs.ViewJobcardDetailsFragmentArgs;
import app.jobcard.presenter.JobcardDetailsPresenter;

public class ViewJobcardDetailsFragment extends BaseFragment implements JobcardDetailsPresenter.JobcardDetailsView {

    public JobCardDetailsBinding binding;
    public NavController navController;
    public ProgressDialogController progressDialog;
    public JobcardDetailsPresenter viewModel;
    public long jobId;

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewJobcardDetailsFragmentArgs args = ViewJobcardDetailsFragmentArgs.fromBundle(getArguments());
        jobId = args.getJobId();

        progressDialog = new ProgressDialogController(getActivity());

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_jobcard_details, container, false);

        viewModel = new JobcardDetailsPresenter(this, this);
        // The layout reads its displayed values from this presenter, so the view is filled in when
        // the fetch completes.
        binding.setViewModel(viewModel);

        viewModel.fetchJobCardDetails();

        return binding.getRoot();
    }

}
