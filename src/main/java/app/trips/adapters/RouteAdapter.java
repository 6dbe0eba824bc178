/*
 * Lists routes, binding each row to its RouteModel and a ValueListener handler. onBindViewHolder
 * also turns the route's total estimated time, a count of minutes held as a string, into readable
 * text in durationText.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteModel;

import app.alarm.listeners.ValueListener;
import app.ui.binding.RouteBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RouteAdapter extends RecyclerView.Adapter {

    public ArrayList<RouteModel> routes;
    public ValueListener<RouteModel> callback;

    public RouteAdapter(ArrayList<RouteModel> routes, ValueListener<RouteModel> callback){
        this.routes = routes;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RouteViewHolder viewHolder = (RouteViewHolder) holder;
        RouteBinding dataBinding = viewHolder.binding;

        dataBinding.setRoute(routes.get(position));
        dataBinding.setHandler(callback);

        if (routes.get(position).getTotalEstTime() != null) {

            // Integer.parseInt throws NumberFormatException for a non-numeric estimate, and the
            // exception propagates out of onBindViewHolder.
            int totalMinutes = Integer.parseInt(routes.get(position).getTotalEstTime());
            // Example: 1505 minutes gives 1 day, then 25 - 24 = 1 hour and 1505 - 25 * 60 = 5
            // minutes, which renders as "1 day 1 hr 5 mins".
            int days = (int) TimeUnit.MINUTES.toDays(totalMinutes);
            int hours = (int) (TimeUnit.MINUTES.toHours(totalMinutes) - (days * 24));
            // toMinutes on a minute count returns it unchanged, so this is what is left of the
            // total after whole hours.
            int minutes = (int) (TimeUnit.MINUTES.toMinutes(totalMinutes) - TimeUnit.MINUTES.toHours(totalMinutes) * 60);

            // Zero parts are skipped, so a total of 0 minutes gives an empty string and 120 gives
            // "2 hrs " with its trailing space.
            String time = "";

            if (days != 0) {
                time = time + days;
                // Only a count of exactly one takes the singular unit; hours and minutes follow
                // the same rule below.
                if (days == 1) {
                    time = time + " day ";
                } else {
                    time = time + " days ";
                }
            }

            if (hours != 0) {
                time = time + hours;
                if (hours == 1) {
                    time = time + " hr ";
                } else {
                    time = time + " hrs ";
                }
            }

            if (minutes != 0) {
                time = time + minutes;
                if (minutes == 1) {
                    time = time + " min";
                } else {
                    time = time + " mins";
                }
            }

            // A null estimate clears durationText, so a reused holder does not keep the
            // previous route's text.
            dataBinding.durationText.setText(time);

        } else {
            dataBinding.durationText.setText("");
        }
        // Flushes the route and handler bindings set above, so the row shows them before it is
        // drawn.
        dataBinding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RouteBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_route_row, parent, false);
        return new RouteViewHolder(dataBinding);
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        public RouteBinding binding;

        public RouteViewHolder(@NonNull RouteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
