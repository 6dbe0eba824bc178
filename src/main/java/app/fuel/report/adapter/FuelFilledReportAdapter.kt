/*
 * Lists fuel filled report rows and a load-more footer in a RecyclerView. Each row is bound to
 * both its model and a shared PointCallback, and the footer gets the retry listener.
 * getItemViewType picks the row or the footer by whether vehicleNumber is empty.
 * onCreateViewHolder builds the matching holder as the value of an if expression, and
 * onBindViewHolder fills it. progressBinding records the footer binding on each footer bind, so it
 * is null until the first footer appears.
 */
package app.fuel.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.alarm.listeners.LoadMoreListener
import app.export.StringUtils
import app.reports.callback.PointCallback
import app.report.holder.ReportViewHolder
import app.ui.binding.FuelFilledReportBinding
import app.ui.binding.LoadingAnimationBinding
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.FuelFilledReportModel
import java.util.ArrayList

class FuelFilledReportAdapter(
    private val models: ArrayList<FuelFilledReportModel>,
    private val itemListener: PointCallback,
    onRetryClickedListener: LoadMoreListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val retryListener: LoadMoreListener = onRetryClickedListener
    /**
     * Null before any footer bind, and it is replaced each time a footer is bound.
     */
    var progressBinding: LoadingAnimationBinding? = null
    private val rowViewType = 1
    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A non-empty vehicleNumber selects rowViewType and the filled row. Anything else selects
     * type 0, the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        return if (StringUtils.isNotEmpty(model.vehicleNumber)) rowViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilledRowHolder) {
            val model = models[position]
            // The row receives the model and itemListener before executePendingBindings, so its
            // first evaluation sees both values together.
            holder.binding.apply {
                setFuelFilledReport(model)
                setViewModel(itemListener)
                executePendingBindings()
            }
        } else {
            (holder as ReportViewHolder).binding.also { progressBinding = it }
            progressBinding!!.setViewModel(retryListener)
            progressBinding!!.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewDataBinding: ViewDataBinding
        // The if expression is returned directly, so each branch ends with the holder it built.
        return if (viewType == rowViewType) {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_fuel_filled_row, parent, false
            )
            FilledRowHolder(viewDataBinding as FuelFilledReportBinding)
        } else {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_load_more_progress, parent, false
            )
            ReportViewHolder(viewDataBinding as LoadingAnimationBinding)
        }

    }

    class FilledRowHolder(val binding: FuelFilledReportBinding) :
        RecyclerView.ViewHolder(binding.root)

}
