/*
 * Shows RemovedVehicleAssetListModel rows in a RecyclerView, inflating each row from
 * layout_removed_vehicle_asset_list_row through data binding. The holder keeps its binding, so
 * binding a position only swaps in that position's model.
 */
package app.vehicle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RemovedVehicleAssetBinding
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel

/**
 * models is read on every count and bind, so after changing it the adapter must be notified before
 * the list redraws.
 */
class RemovedVehicleAssetAdapter(var models:ArrayList<RemovedVehicleAssetListModel>):
    RecyclerView.Adapter<RemovedVehicleAssetAdapter.RemovedVehicleAssetViewHolder>(){

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: RemovedVehicleAssetViewHolder, position: Int) {
        holder.binding.setAssetModel(models[position])
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show its old model.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemovedVehicleAssetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RemovedVehicleAssetBinding>(inflater, R.layout.layout_removed_vehicle_asset_list_row, parent, false)
        return RemovedVehicleAssetViewHolder(binding)
    }

    class RemovedVehicleAssetViewHolder(val binding: RemovedVehicleAssetBinding) : RecyclerView.ViewHolder(binding.root)
}
