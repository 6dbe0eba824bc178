/*
 * Shows section titles and monthly distance and fuel rows in one RecyclerView, and each list
 * element's runtime type decides which kind of row it gets. getItemViewType maps a position to a
 * view type. onCreateViewHolder inflates the matching data-binding layout into a holder, and
 * onBindViewHolder fills that holder from the same list entry. The adapter keeps the caller's list
 * reference, so later changes to that list are what it reads.
 */
package app.fuel.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.DistanceFuelDataModel
import app.ui.binding.DistanceFuelBinding
import app.ui.binding.SingleLabelBinding
import java.util.ArrayList

/**
 * The models list may hold only String and DistanceFuelDataModel entries, because any other type
 * is treated as a monthly row and then cast to DistanceFuelDataModel.
 */
class DistanceMelveDexAdapter(private val models: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titleViewType = 1
    private val monthlyViewType = 2
    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        // Only a String counts as a title, and every other element gets monthlyViewType; for
        // example ["Jan", model] gives types 1 and 2.
        return if (model is String)
            titleViewType
        else
            monthlyViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, and it matches the view type because
        // onCreateViewHolder builds a TitleHolder only for titleViewType.
        if (holder is MonthlyRowHolder) {
            holder.binding.setDistanceFuelModel(models[position] as DistanceFuelDataModel)
        } else {
            (holder as TitleHolder).binding.label.text =
                models[position] as String
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewDataBinding: ViewDataBinding
        // Any view type other than titleViewType inflates the monthly row layout, not only
        // monthlyViewType.
        if (viewType == titleViewType) {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_distance_report_title, parent, false
            )
            return TitleHolder(viewDataBinding as SingleLabelBinding)
        } else {
            viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_monthly_fuel_report_row, parent, false
            )
            return MonthlyRowHolder(viewDataBinding as DistanceFuelBinding)
        }

    }

    inner class MonthlyRowHolder(layoutMonthlyMelveDexRowBinding: DistanceFuelBinding) :
        RecyclerView.ViewHolder(layoutMonthlyMelveDexRowBinding.root) {
        val binding = layoutMonthlyMelveDexRowBinding
    }

    inner class TitleHolder(val binding: SingleLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

}
