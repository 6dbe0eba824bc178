/*
 * Shows a case's conversation messages in a RecyclerView, one data-bound row for each
 * CaseConversationModel in the list given at construction. Each bind sets the model and the host
 * as presenter, then styles the row by message type. Type 1 gets the incoming bubble and a visible
 * rating bar, which is locked once the model has a rating. Other types get the outgoing bubble and
 * a hidden bar. A new RatingChangeListener carrying this adapter, the model and the binding is
 * attached on every bind, so a recycled row never keeps the listener of its previous message.
 */
package app.support.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseConversationModel;

import app.ui.binding.CaseConversationBinding;
import app.support.host.CaseDetailsHost;

import java.util.ArrayList;

public class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read this list directly.
     */
    public ArrayList<CaseConversationModel> conversations;
    public CaseDetailsHost host;

    public ConversationAdapter(ArrayList<CaseConversationModel> conversations, CaseDetailsHost host) {
        this.conversations = conversations;
        this.host = host;
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {

        public CaseConversationBinding binding;

        public ConversationViewHolder(CaseConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because the RecyclerView adds the row to its parent itself.
        CaseConversationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_case_conversation, parent, false);
        return new ConversationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only ConversationViewHolder instances.
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
        CaseConversationModel model = conversations.get(position);

        CaseConversationBinding binding = conversationViewHolder.binding;
        binding.setModel(model);
        binding.bindPresenter(host);

        if(model.getMessageType() == 1) {

            binding.container.setBackgroundResource(R.drawable.incoming_chat_bubble);
            binding.ratingBar.setVisibility(View.VISIBLE);

            // Both branches set all three flags because holders are reused, and a row that was
            // locked for a rated message could otherwise stay locked for an unrated one.
            if(model.getRating() != null) {
                binding.ratingBar.setIsIndicator(true);
                binding.ratingBar.setClickable(false);
                binding.ratingBar.setFocusable(false);
            } else {
                binding.ratingBar.setIsIndicator(false);
                binding.ratingBar.setClickable(true);
                binding.ratingBar.setFocusable(true);
            }

        } else {
            binding.container.setBackgroundResource(R.drawable.outgoing_chat_bubble);
            // INVISIBLE rather than GONE, so the bar still takes its space and rows keep the same
            // layout.
            binding.ratingBar.setVisibility(View.INVISIBLE);
        }

        binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, model, binding));
        // Applies the model to the views now instead of on the next frame, so the row is complete
        // before it is measured.
        binding.executePendingBindings();
    }
}
