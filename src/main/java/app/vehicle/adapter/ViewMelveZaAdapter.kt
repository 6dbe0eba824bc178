/*
 * Shows ViewMelveZaListModel rows in a RecyclerView, inflating each from
 * layout_view_transfer_ticket_list_row through data binding. Each bind hands the row its model and
 * the shared ViewMelveZaListener, then sets the fourth label from the row's entityType.
 */
package app.vehicle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MelveZaListBinding
import app.vehicle.listener.ViewMelveZaListener
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.ViewMelveZaListModel

/**
 * The same listener instance is given to every row.
 */
class ViewMelveZaAdapter(var models:ArrayList<ViewMelveZaListModel>, val listener: ViewMelveZaListener):
    RecyclerView.Adapter<ViewMelveZaAdapter.ViewMelveZaViewHolder>(){

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: ViewMelveZaViewHolder, position: Int) {
        holder.binding.melveZaList = models[position]
        holder.binding.setViewModel(listener)
        holder.binding.executePendingBindings()

        // Set on every bind because holders are recycled. entityType 1 gets vehicle_no and any
        // other value gets asset_no, so a reused row never keeps the other type's label.
        if(models[position].entityType != 1) {
            holder.binding.labelFour.setText(R.string.asset_no)
        } else {
            holder.binding.labelFour.setText(R.string.vehicle_no)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewMelveZaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MelveZaListBinding>(inflater, R.layout.layout_view_transfer_ticket_list_row, parent, false)
        return ViewMelveZaViewHolder(binding)
    }

    class ViewMelveZaViewHolder(val binding: MelveZaListBinding) : RecyclerView.ViewHolder(binding.root)
}
