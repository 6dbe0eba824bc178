/*
 * Lists fuel consumption report rows in a RecyclerView, followed by a load-more footer, all from
 * one list of FuelConsumptionReportModel. getItemViewType chooses between row and footer from
 * vehicleNumber. onCreateViewHolder inflates the layout for that choice, and onBindViewHolder
 * binds either the model to the row or the retry listener to the footer. The last footer bound is
 * kept in progressBinding, so callers that reach the footer must handle the null it holds before
 * the first bind.
 */
package app.fuel.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.alarm.listeners.LoadMoreListener
import app.export.StringUtils
import app.report.holder.ReportViewHolder
import app.ui.binding.FuelConsumptionReportBinding
import app.ui.binding.LoadingAnimationBinding
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.FuelConsumptionReportModel
import java.util.ArrayList

@Suppress("NAME_SHADOWING")
class FuelConsumptionReportAdapter(
    private val models: ArrayList<FuelConsumptionReportModel>,
    onRetryClickedListener: LoadMoreListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored so that every footer bind can give the progress layout the same retry listener.
     */
    private val retryListener: LoadMoreListener = onRetryClickedListener
    /**
     * Stays null while no footer has been bound, then keeps pointing at the binding of the latest
     * footer bind.
     */
    var progressBinding: LoadingAnimationBinding? = null
    private val rowViewType = 1
    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A non-empty vehicleNumber gives rowViewType and the consumption row. Any other value
     * gives type 0, the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        return if (StringUtils.isNotEmpty(model.vehicleNumber)) rowViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConsumptionRowHolder) {
            val model = models[position]
            holder.binding.setMelveDex(model)
            // Forces the binding to run now, so a recycled consumption row does not keep the
            // previous position's values until the next frame.
            holder.binding.executePendingBindings()
        } else {
            (holder as ReportViewHolder).binding.also { progressBinding = it }
            progressBinding!!.setViewModel(retryListener)
            progressBinding!!.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewDataBinding: ViewDataBinding
        // Any view type other than rowViewType, including the footer's 0, falls to the progress
        // layout.
        if (viewType == rowViewType) {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_fuel_consumption_row, parent, false
            )
            return ConsumptionRowHolder(viewDataBinding as FuelConsumptionReportBinding)
        } else {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_load_more_progress, parent, false
            )
            return ReportViewHolder(viewDataBinding as LoadingAnimationBinding)
        }

    }

    class ConsumptionRowHolder(val binding: FuelConsumptionReportBinding) :
        RecyclerView.ViewHolder(binding.root)

}
