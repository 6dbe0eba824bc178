/*
 * Feeds a RecyclerView from a list of case models, where each entry becomes one of two row kinds.
 * getItemViewType decides the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. An entry with a null case id becomes a load-more progress row bound
 * to the load-more listener. Every other entry becomes a case row bound to its model and the item
 * listener. The kind codes 0 and 1 must agree across the first two methods.
 */
package support.caselist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseListModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.CaseListItemBinding;
import app.ui.binding.LoadingAnimationBinding;
import support.listeners.CaseListener;

import java.util.ArrayList;

/**
 * Adapter for the case list, with a load-more row for entries without a case id
 */
public class CaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, not a copy; item count and row kinds are read from it on
     * every call.
     */
    public ArrayList<CaseListModel> cases;
    public CaseListener itemListener;
    /**
     * Reassigned each time a progress row is bound, so it refers to the most recently bound one;
     * null until the first bind.
     */
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * False shows the menu button and hides the action button; true swaps the two.
     */
    public Boolean showAlternate;
    public LoadMoreListener loadMoreListener;


    public CaseListAdapter(ArrayList<CaseListModel> cases, CaseListener itemListener, LoadMoreListener loadMoreListener, boolean showAlternate) {
        this.cases = cases;
        this.itemListener = itemListener;
        this.loadMoreListener = loadMoreListener;
        this.showAlternate = showAlternate;
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Kind 0 is a placeholder entry without a case id, shown as the load-more row; any entry
        // with an id is kind 1.
        if (cases.get(position).getCaseId() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The else branch assumes any other holder is the ReportViewHolder that onCreateViewHolder
        // returns for kind 0.
        if (holder instanceof CaseRowViewHolder) {
            CaseListItemBinding binding = ((CaseRowViewHolder) holder).binding;
            binding.setCaseModel(cases.get(position));
            binding.setViewModel(itemListener);
            // GONE rather than INVISIBLE, so the hidden button takes up no space in the row.
            if (!showAlternate) {
                binding.menuButton.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
            } else {
                binding.menuButton.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.VISIBLE);
            }
            // Applies the new variables at once, so a recycled row does not briefly show the
            // previous case.
            binding.executePendingBindings();
        } else {
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes must match getItemViewType: 1 gives a case row and 0 gives the progress row;
        // attachToRoot is false because RecyclerView attaches the view itself.
        if (viewType == 1) {
            CaseListItemBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_case_list_row, parent, false);
            return new CaseRowViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        return null;
    }


    /**
     * Keeps the binding so onBindViewHolder can set variables directly; the row view is the
     * binding's root.
     */
    public class CaseRowViewHolder extends RecyclerView.ViewHolder {
        public CaseListItemBinding binding;

        public CaseRowViewHolder(CaseListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
