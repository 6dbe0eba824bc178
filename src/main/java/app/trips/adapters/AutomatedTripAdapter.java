/*
 * Displays a list of trips, one row per ViewTripModel, with no footer and no click handler bound.
 * onCreateViewHolder inflates the data-binding row. onBindViewHolder sets the trip on it and
 * flushes the binding at once, so a recycled row shows the new values before it is drawn.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewTripModel;

import app.ui.binding.ViewTripBinding4;

import java.util.ArrayList;

public class AutomatedTripAdapter extends RecyclerView.Adapter {

    public ArrayList<ViewTripModel> trips;

    public AutomatedTripAdapter(ArrayList<ViewTripModel> trips){
        this.trips = trips;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only this holder type.
        AutomatedTripViewHolder viewHolder = (AutomatedTripViewHolder) holder;
        ViewTripBinding4 dataBinding = viewHolder.binding;

        dataBinding.setTripModel(trips.get(position));
        dataBinding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTripBinding4 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_automated_trip_report_row, parent, false);
        return new AutomatedTripViewHolder(dataBinding);
    }


    public class AutomatedTripViewHolder extends RecyclerView.ViewHolder {

        public ViewTripBinding4 binding;

        public AutomatedTripViewHolder(@NonNull ViewTripBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
