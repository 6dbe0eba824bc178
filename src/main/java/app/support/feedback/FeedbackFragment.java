/*
 * Dialog that collects feedback on a case. onCreateView inflates the binding and creates a
 * CaseFeedbackRequestModel. It passes that same model to a FeedbackPresenter and to the layout, so
 * both work on one object. The progress methods forward to a ProgressDialogController that is also
 * created in onCreateView, so they work only after the view exists.
 */
package app.support.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;

import app.base.BaseDialogFragment;
import app.export.ProgressDialogController;
import app.ui.binding.CaseFeedbackBinding;
import app.support.presenter.FeedbackPresenter;

public class FeedbackFragment extends BaseDialogFragment implements FeedbackPresenter.FeedbackView {
    public CaseFeedbackRequestModel feedbackModel;
    public CaseFeedbackBinding binding;
    public ProgressDialogController progress;
    public FeedbackPresenter presenter;
    public Long caseId;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }
    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);

        // getLong returns 0 when the key is absent; a fragment created without arguments throws
        // here.
        caseId = getArguments().getLong("caseId");

        feedbackModel = new CaseFeedbackRequestModel();

        // This fragment is passed twice: once as the Fragment base and once as the FeedbackView.
        presenter = new FeedbackPresenter(this, this, feedbackModel);

        progress = new ProgressDialogController(getActivity());

        binding.setViewModel(presenter);
        binding.setFeedbackModel(feedbackModel);
        return binding.getRoot();
    }
}
