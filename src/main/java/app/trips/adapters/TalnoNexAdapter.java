/*
 * Lists TalnoNexModel entries, each bound with the AutomatedTripMarker as its handler. It fills
 * statusText from the entry's reach time, which is parsed as a whole number and formatted by
 * StringUtils.formatTime before it is shown.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TalnoNexModel;

import app.export.StringUtils;
import app.tripreport.automated.AutomatedTripMarker;
import app.ui.binding.TalnoNexBinding2;

import java.util.ArrayList;

public class TalnoNexAdapter extends RecyclerView.Adapter {

    public ArrayList<TalnoNexModel> routeFences;
    public AutomatedTripMarker listener;

    public TalnoNexAdapter(ArrayList<TalnoNexModel> routeFences, AutomatedTripMarker listener){
        this.routeFences = routeFences;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return routeFences.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TalnoNexBinding2 dataBinding = ((TalnoNexViewHolder) holder).binding;
        dataBinding.setTalnoNex(routeFences.get(position));
        dataBinding.setHandler(listener);

        // Rows with a null reach time get an empty status text, so a reused holder does not keep
        // the previous fence's time.
        if (routeFences.get(position).fReachTime != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric reach time.
            String time = StringUtils.formatTime(Integer.parseInt(routeFences.get(position).fReachTime));
            // When formatTime returns the "" literal itself, the row shows the zero-distance
            // default string resource instead of blank text.
            if (time == "") {
                dataBinding.statusText.setText(R.string.default_time_for_zero_distance);
            } else {
                dataBinding.statusText.setText(time);
            }
        } else {
            dataBinding.statusText.setText("");
        }

        dataBinding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TalnoNexBinding2 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_add_route_fence_row, parent, false);
        return new TalnoNexViewHolder(dataBinding);
    }

    public class TalnoNexViewHolder extends RecyclerView.ViewHolder {

        public TalnoNexBinding2 binding;

        public TalnoNexViewHolder(@NonNull TalnoNexBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
