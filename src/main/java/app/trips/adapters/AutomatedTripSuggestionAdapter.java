/*
 * Lists trip suggestions with a small load-more button row. An entry with an empty trip id is the
 * button (type 0); any other entry is a suggestion row (type 1). Suggestion rows receive the
 * model, their position and the AutomatedTripActions listener, so actions in the row can name the
 * entry they refer to. The button row receives the DismissListener as its handler and is recolored
 * on each bind.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;

import app.alarm.listeners.DismissListener;
import app.export.StringUtils;
import app.tripreport.automated.AutomatedTripActions;
import app.ui.binding.AutomatedTripSuggestionBinding;
import app.ui.binding.ProgressButtonBinding;

import java.util.ArrayList;

public class AutomatedTripSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An entry with an empty trip id stands for the load-more button rather than a suggestion.
     */
    public ArrayList<AutomatedTripSuggestionModel> suggestions;
    public DismissListener callback;
    public AutomatedTripActions listener;

    public AutomatedTripSuggestionAdapter(ArrayList<AutomatedTripSuggestionModel> suggestions, DismissListener callback, AutomatedTripActions listener){
        this.suggestions = suggestions;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: a suggestion with a non-empty trip id is type 1 and is inflated from the
        // suggestion row layout.
        if (StringUtils.isNotEmpty(suggestions.get(position).getTripId())) {
            return 1;
        } else {
             return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SuggestionViewHolder) {

            SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            AutomatedTripSuggestionBinding dataBinding = suggestionViewHolder.binding;

            dataBinding.setSuggestion(suggestions.get(position));
            // The stored position is the one at bind time, so rows must be rebound after entries
            // move for it to stay right.
            dataBinding.setPosition(position);
            dataBinding.setViewModel(listener);

            dataBinding.executePendingBindings();

        } else if (holder instanceof LoadMoreButtonViewHolder) {

            LoadMoreButtonViewHolder loadMoreButtonViewHolder = (LoadMoreButtonViewHolder) holder;
            ProgressButtonBinding button = loadMoreButtonViewHolder.binding;

            // The background is set in code on every bind, replacing whatever color the small
            // button layout declares.
            button.button.setBackgroundColor(button.getRoot().getResources().getColor(R.color.suggestion_orange));
            button.setHandler(callback);
            button.executePendingBindings();

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {

            AutomatedTripSuggestionBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_automated_trip_suggestion_row, parent, false);
            return new SuggestionViewHolder(dataBinding);

        } else if (viewType == 0) {

            ProgressButtonBinding button = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_small_button, parent, false);
            return new LoadMoreButtonViewHolder(button);

        } else {
            // Only reached for types other than 0 and 1, which getItemViewType never returns.
            return null;
        }

    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public AutomatedTripSuggestionBinding binding;

        public SuggestionViewHolder(@NonNull AutomatedTripSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public class LoadMoreButtonViewHolder extends RecyclerView.ViewHolder {

        public ProgressButtonBinding binding;

        public LoadMoreButtonViewHolder(@NonNull ProgressButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
