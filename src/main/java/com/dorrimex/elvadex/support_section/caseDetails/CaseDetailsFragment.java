/*
 * onCreateView reads the case from the arguments and binds it, together with a
 * CaseDetailsPresenter, to the layout. It then fills the conversation list with a
 * ConversationAdapter. The fragment is both the presenter's view and the CaseDetailsHost handed to
 * the presenter and the adapter; the progress calls and onCaseReopened come back to it. onDestroy
 * disposes of the presenter's pending subscriptions.
 */
package com.dorrimex.elvadex.support_section.caseDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseConversationModel;
import com.dorrimex.elvadex.models.CaseDetailsModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.support.conversation.ConversationAdapter;
import app.support.feedback.ReopenCaseFragment;
import app.support.host.CaseDetailsHost;
import app.support.presenter.CaseDetailsPresenter;
import app.ui.binding.CaseDetailsBinding;

import java.util.ArrayList;

/**
 * Shows one support case with its conversation; incoming messages can be rated, and the buttons
 * edit the case, send feedback or reopen it. Expects the "caseDetailsModel" argument.
 */
public class CaseDetailsFragment extends BaseFragment implements CaseDetailsPresenter.CaseDetailsView, CaseDetailsHost,
        ReopenCaseFragment.ReopenCaseListener {

    public CaseDetailsBinding binding;
    public CaseDetailsPresenter adapterPresenter;
    public CaseDetailsModel caseDetails;
    public ProgressDialogController progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: the arguments exist and hold the model. Without them this line throws.
        caseDetails = getArguments().getParcelable("caseDetailsModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_case_details, container, false);
        progress = new ProgressDialogController(getActivity());
        // The fragment is passed twice: once as the view for progress callbacks and once as the
        // host for case actions.
        adapterPresenter = new CaseDetailsPresenter(this, this, caseDetails);
        binding.setCaseDetails(caseDetails);
        binding.setViewModel(adapterPresenter);
        // A case with no conversation gets an empty list, so the adapter always receives a
        // non-null list.
        ArrayList<CaseConversationModel> conversation = caseDetails.getConversation() != null
                ? caseDetails.getConversation() : new ArrayList<CaseConversationModel>();
        binding.orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its host, so ratings from a message row reach the
        // fragment.
        binding.orderList.setAdapter(new ConversationAdapter(conversation, this));
        return binding.getRoot();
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
     * A reopened case goes back to the case list, which loads again and shows the new status.
     */
    @Override
    public void onCaseReopened() {
        // popBackStack is asynchronous; the case list comes back once the fragment manager runs
        // the pop.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the view was never created. Disposing cancels requests still in
        // flight, so their callbacks cannot reach this destroyed fragment.
        if (adapterPresenter != null) {
            adapterPresenter.disposables.dispose();
        }
    }
}
