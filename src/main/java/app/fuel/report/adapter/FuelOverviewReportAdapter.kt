/*
 * Shows fuel overview report rows and a load-more footer in a RecyclerView, all driven by one list
 * of FuelOverviewReportModel. getItemViewType splits rows from the footer by vehicleNumber, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Binding the footer
 * saves its binding in progressBinding. setEmptyView then switches that saved footer between its
 * load-more content and its spinner, so the switch only affects a footer that has been bound at
 * least once.
 */
package app.fuel.report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.alarm.listeners.LoadMoreListener
import app.export.StringUtils
import app.report.holder.ReportViewHolder
import app.ui.binding.FuelOverviewBinding
import app.ui.binding.LoadingAnimationBinding
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.FuelOverviewReportModel
import java.util.ArrayList

@Suppress("NAME_SHADOWING")
class FuelOverviewReportAdapter(
    private val models: ArrayList<FuelOverviewReportModel>,
    onRetryClickedListener: LoadMoreListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val retryListener: LoadMoreListener = onRetryClickedListener
    /**
     * Set on each footer bind and read by setEmptyView, and it is null until the first footer
     * bind.
     */
    var progressBinding: LoadingAnimationBinding? = null

    /**
     * The footer shows its load-more row after a failed page and its spinner otherwise.
     */
    fun setEmptyView(hasError: Boolean) {
        // Both lines use safe calls, so calling this before any footer is bound changes nothing;
        // setEmptyView(true) makes layoutContent VISIBLE and progressBar GONE.
        progressBinding?.layoutContent?.visibility = if (hasError) View.VISIBLE else View.GONE
        progressBinding?.progressBar?.visibility = if (hasError) View.GONE else View.VISIBLE
    }
    /**
     * The footer has no named constant and uses view type 0.
     */
    private val rowViewType = 1
    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A non-empty vehicleNumber maps to rowViewType and the overview row. Any other value maps
     * to 0, the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        return if (StringUtils.isNotEmpty(model.vehicleNumber)) rowViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OverviewRowHolder) {
            val model = models[position]
            holder.binding.setReport(model)
            // Applies the model immediately, so a reused overview row shows this position's data
            // in the same frame.
            holder.binding.executePendingBindings()
        } else {
            (holder as ReportViewHolder).binding.also { progressBinding = it }
            progressBinding!!.setViewModel(retryListener)
            progressBinding!!.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewDataBinding: ViewDataBinding
        // Only rowViewType gets the overview row, and every other type gets the shared progress
        // layout.
        if (viewType == rowViewType) {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_fuel_overview_row, parent, false
            )
            return OverviewRowHolder(viewDataBinding as FuelOverviewBinding)
        } else {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_load_more_progress, parent, false
            )
            return ReportViewHolder(viewDataBinding as LoadingAnimationBinding)
        }

    }

    class OverviewRowHolder(val binding: FuelOverviewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
