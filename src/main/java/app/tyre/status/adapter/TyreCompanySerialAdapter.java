/*
 * Binds TyreStatisticModel items to the company serial number row layout through data binding. It
 * has a single view type and no listener; each row only shows its model.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TyreStatisticModel;

import app.ui.binding.TyreStatisticBinding3;

import java.util.ArrayList;

public class TyreCompanySerialAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    public ArrayList<TyreStatisticModel> items;

    public TyreCompanySerialAdapter(ArrayList<TyreStatisticModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because this adapter creates only this holder type.
        TyreCompanySerialViewHolder viewHolder = (TyreCompanySerialViewHolder) holder;
        TyreStatisticBinding3 binding = viewHolder.binding;
        // Sets the row's statistic and applies it at once, so a recycled row does not show stale
        // values.
        binding.setTyreStatistic(items.get(position));
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching; RecyclerView adds it.
        TyreStatisticBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_tyre_statastic_company_serial_number, parent, false);
        RecyclerView.ViewHolder holder = new TyreCompanySerialViewHolder(binding);
        return holder;
    }

    /**
     * Holds the row binding between binds.
     */
    public class TyreCompanySerialViewHolder extends RecyclerView.ViewHolder {
        public TyreStatisticBinding3 binding;

        public TyreCompanySerialViewHolder(TyreStatisticBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
