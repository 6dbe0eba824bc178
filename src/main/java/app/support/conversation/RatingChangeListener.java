/*
 * Sends a user's rating of an unrated incoming message (type 1) to the server, then locks the
 * rating bar. It reaches the presenter by casting the adapter's host to CaseDetailsFragment, so
 * the adapter must be built with that fragment as host. The repository, the case id and the
 * disposable set all come from that presenter. The request runs on the io scheduler and delivers
 * on the main thread to an ApiResponseSubscriber or StatusErrorConsumer wrapping a
 * CaseRatingCallback.
 */
package app.support.conversation;

import android.widget.RatingBar;

import com.dorrimex.elvadex.models.CaseConversationModel;
import com.dorrimex.elvadex.support_section.caseDetails.CaseDetailsFragment;

import app.api.callbacks.ApiResponseSubscriber;
import app.api.callbacks.StatusErrorConsumer;
import app.api.callbacks.SupportCaseRepository;
import app.ui.binding.CaseConversationBinding;
import app.support.presenter.CaseDetailsPresenter;
import app.support.presenter.CaseRatingCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ConversationAdapter adapter;
    public final CaseConversationModel conversation;
    public final CaseConversationBinding binding;

    public RatingChangeListener(ConversationAdapter adapter, CaseConversationModel conversation, CaseConversationBinding binding) {

        this.adapter = adapter;
        this.conversation = conversation;
        this.binding = binding;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Changes on outgoing rows or on messages that already have a rating are ignored.
        if(conversation.getMessageType() == 1 && conversation.getRating() == null) {

            Long conversationId = conversation.getConversationId();
            CaseDetailsPresenter presenter = ((CaseDetailsFragment)adapter.host).adapterPresenter;
            SupportCaseRepository repository = presenter.repository;
            Long caseId = Long.valueOf(presenter.caseDetails.caseId);
            CaseRatingCallback callback = new CaseRatingCallback(presenter);

            // The server receives three keys: caseId, rating (a float such as 4.0) and
            // conversationId.
            HashMap<String, Object> params = new HashMap<>();
            params.put("caseId", caseId);
            params.put("rating", rating);
            params.put("conversationId", conversationId);
            Disposable disposable = repository.api.submitCaseRating(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResponseSubscriber(repository, callback), new StatusErrorConsumer(repository, callback));
            // Added to the presenter's set so the subscription lives with the presenter rather
            // than with this row.
            presenter.disposables.add(disposable);

            // Locked right after subscribing, before any reply arrives, so further taps on this
            // bar send nothing even while the request is pending.
            binding.ratingBar.setIsIndicator(true);
            binding.ratingBar.setClickable(false);
            binding.ratingBar.setFocusable(false);
        }
    }
}
