/*
 * Shows tyre companies in a list that can end with a load-more row. getItemViewType marks a
 * company with no id as the placeholder (type 0), and others as company rows (type 1).
 * onCreateViewHolder inflates a matching layout for each type, and onBindViewHolder binds either
 * the company with the TyreCompanyListener or the placeholder with the LoadMoreListener. The most
 * recently bound placeholder binding is kept so callers can reach it through getLoadMoreBinding.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.tyre.status.listener.TyreCompanyListener;
import app.ui.binding.AbstractTyreBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class TyreCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, kept by reference; a placeholder entry is a model whose company id is
     * null.
     */
    public ArrayList<AddTyreCompanyModel> companies;
    public TyreCompanyListener listener;
    public LoadMoreListener callback;
    /**
     * Null until a placeholder row is bound; after that it is the last placeholder binding.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public TyreCompanyAdapter(ArrayList<AddTyreCompanyModel> companies, TyreCompanyListener listener, LoadMoreListener callback) {
        this.companies = companies;
        this.listener = listener;
        this.callback = callback;
    }

    public LoadingAnimationBinding getLoadMoreBinding() {
        // May return null when no load-more row has been bound yet.
        return loadMoreBinding;
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    // A row without a company id is the load-more placeholder
    @Override
    public int getItemViewType(int position) {
        // Example: [company id 5, company id 7, model with null id] gives types 1, 1, 0, so the
        // last row shows the progress layout.
        AddTyreCompanyModel model = companies.get(position);
        if(model.getTyreCompanyId() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which matches the type chosen in onCreateViewHolder.
        if(holder instanceof TyreCompanyViewHolder){
            TyreCompanyViewHolder viewHolder = (TyreCompanyViewHolder) holder;
            AddTyreCompanyModel model = companies.get(position);
            AbstractTyreBinding binding = viewHolder.binding;
            // Binds the company at this position together with the shared row handler.
            binding.setTyreCompanyModel(companies.get(position));
            binding.setHandler(listener);
            binding.executePendingBindings();
        } else {
            ReportViewHolder viewHolder = (ReportViewHolder) holder;
            // Each placeholder bind overwrites this field, so it always refers to the last one
            // bound.
            loadMoreBinding = viewHolder.binding;
            // The LoadMoreListener becomes the placeholder layout's view model.
            loadMoreBinding.setViewModel(callback);
            loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null; only types 0 and 1 set a holder, and getItemViewType returns only those
        // two.
        RecyclerView.ViewHolder holder = null;
        if(viewType == 1) {
            AbstractTyreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_view_tyre_company_row, parent, false);
            holder = new TyreCompanyViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress, parent, false);
            // ReportViewHolder is reused here; its binding field holds the
            // LoadingAnimationBinding.
            holder = new ReportViewHolder(loadMoreBinding);
        }
        return holder;
    }

    /**
     * Holds the company row binding for reuse on each bind.
     */
    public class TyreCompanyViewHolder extends RecyclerView.ViewHolder {
        public AbstractTyreBinding binding;

        public TyreCompanyViewHolder(AbstractTyreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
