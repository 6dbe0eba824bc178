/*
 * Feeds a list of ConfigureSelbeViaModel rows to a RecyclerView with one
 * layout_config_sensor_list_row binding per view holder, giving each row its sensor model and the
 * shared ConfigSensorListener.
 */
package app.sensor.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;

import app.sensor.listener.ConfigSensorListener;
import app.ui.binding.ConfigureSelbeViaBinding;
import outline.Outline;

import java.util.ArrayList;

public class ConfigSensorListAdapter extends RecyclerView.Adapter<ConfigSensorListAdapter.ConfigSensorViewHolder> {

    /**
     * The list is stored as passed, not copied; getItemCount reads its size on each call.
     */
    public ArrayList<ConfigureSelbeViaModel> sensors;
    public ConfigSensorListener listener;

    public ConfigSensorListAdapter(ArrayList<ConfigureSelbeViaModel> sensors, ConfigSensorListener listener) {
        this.sensors = sensors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    @Override
    public void onBindViewHolder(ConfigSensorViewHolder holder, int position) {
        ConfigureSelbeViaBinding binding = holder.binding;
        // Both values are set on every bind, because a recycled holder may have shown another
        // position.
        binding.setViewModel(listener);
        binding.setConfigSelbeVia(sensors.get(position));
    }

    @Override
    public ConfigSensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same layout.
        ConfigureSelbeViaBinding binding = (ConfigureSelbeViaBinding) Outline.inflateBinding(parent, R.layout.layout_config_sensor_list_row, parent, false);
        return new ConfigSensorViewHolder(binding);
    }

    public static class ConfigSensorViewHolder extends RecyclerView.ViewHolder {
        public ConfigureSelbeViaBinding binding;

        /**
         * Keeps the binding so onBindViewHolder can update the row without searching the view.
         */
        public ConfigSensorViewHolder(ConfigureSelbeViaBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.binding = itemViewBinding;
        }
    }
}
