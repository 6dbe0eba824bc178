/*
 * Feeds a paged consolidated fuel report to a RecyclerView, where report rows and a load-more
 * footer share one list of FuelConsolidateReportModel. A model's vehicleNumber picks its view
 * type. onCreateViewHolder inflates either the row layout or the progress layout, and
 * onBindViewHolder binds either the model or the retry listener. Binding the footer stores its
 * binding in progressBinding, so outside code can reach the footer only after it has been bound
 * once.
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
import app.ui.binding.FuelConsolidateReportBinding
import app.ui.binding.LoadingAnimationBinding
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.FuelConsolidateReportModel
import java.util.ArrayList

@Suppress("NAME_SHADOWING")
class FuelConsolidateReportAdapter(
    private val models: ArrayList<FuelConsolidateReportModel>,
    onRetryClickedListener: LoadMoreListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a property so that each footer bind can pass it to the progress layout, because the
     * constructor parameter alone is not stored.
     */
    private val retryListener: LoadMoreListener = onRetryClickedListener
    /**
     * Null until a footer is first bound, and after that it refers to the binding of the footer
     * bound most recently.
     */
    var progressBinding: LoadingAnimationBinding? = null
    private val rowViewType = 1
    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A model whose vehicleNumber is not empty gets rowViewType and the report row layout. Any
     * other model gets type 0 and the load-more progress layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        return if (StringUtils.isNotEmpty(model.vehicleNumber)) rowViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConsolidateRowHolder) {
            val model = models[position]
            holder.binding.setFuelConsolidateReport(model)
            // Applies the new model at once, so a reused row shows this position's values in the
            // current frame rather than the previous ones.
            holder.binding.executePendingBindings()
        } else {
            (holder as ReportViewHolder).binding.also { progressBinding = it }
            progressBinding!!.setViewModel(retryListener)
            progressBinding!!.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewDataBinding: ViewDataBinding
        if (viewType == rowViewType) {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_fuel_consolidate_row, parent, false
            )
            return ConsolidateRowHolder(viewDataBinding as FuelConsolidateReportBinding)
        } else {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_load_more_progress, parent, false
            )
            return ReportViewHolder(viewDataBinding as LoadingAnimationBinding)
        }

    }

    class ConsolidateRowHolder(val binding: FuelConsolidateReportBinding) :
        RecyclerView.ViewHolder(binding.root)

}
