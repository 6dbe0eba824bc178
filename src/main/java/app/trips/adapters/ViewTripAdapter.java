/*
 * Shows a list of trips in one row layout, binding each row to its ViewTripModel and to a
 * ViewTripListener as its view model. Every row gets the same listener instance.
 * executePendingBindings applies both values at once, so a recycled row shows the new trip before
 * it is drawn.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewTripModel;

import app.ui.binding.ViewTripBinding;

import java.util.ArrayList;

public class ViewTripAdapter extends RecyclerView.Adapter {

    public ArrayList<ViewTripModel> trips;
    public ViewTripListener listener;

    public ViewTripAdapter(ArrayList<ViewTripModel> trips,ViewTripListener listener){
        this.trips = trips;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only this holder type.
        ViewTripViewHolder viewHolder = (ViewTripViewHolder) holder;
        ViewTripBinding dataBinding = viewHolder.binding;

        dataBinding.setTrip(trips.get(position));
        dataBinding.setViewModel(listener);
        dataBinding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTripBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_view_trip_row, parent, false);
        return new ViewTripViewHolder(dataBinding);
    }

    public class ViewTripViewHolder extends RecyclerView.ViewHolder {

        public ViewTripBinding binding;

        public ViewTripViewHolder(@NonNull ViewTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
