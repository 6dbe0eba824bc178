/*
 * Builds a sectioned distance report in a RecyclerView from one mixed list. String entries become
 * title rows and every other entry becomes a distance row, using the codes held in titleViewType
 * and rowViewType. onCreateViewHolder inflates a label layout or a row layout from that code, and
 * onBindViewHolder casts the entry at the position to match the holder.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DistanceReportModel;

import app.ui.binding.DistanceReportBinding2;
import app.ui.binding.SingleLabelBinding;

import java.util.ArrayList;

public class DistanceReportAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list: each entry is either a String title or a DistanceReportModel.DistanceDataModel.
     * Any other type fails the cast in onBindViewHolder.
     */
    public ArrayList<Object> items;
    /**
     * Codes returned by getItemViewType and compared in onCreateViewHolder; both methods read
     * these fields, so they stay in step.
     */
    public int titleViewType = 1;
    public int rowViewType = 2;

    public DistanceReportAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, ["Week 1", row, row, "Week 2", row] yields codes 1, 2, 2, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        // String entries are section titles, everything else is a distance row
        if (items.get(position) instanceof String)
            return titleViewType;
        else return rowViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than the title code gets the row layout.
        if (viewType == titleViewType) {
            SingleLabelBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_distance_report_title,
                            parent,
                            false);
            return new TitleViewHolder(itemBinding);
        } else {
            DistanceReportBinding2 itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_distance_report_row,
                            parent,
                            false);
            return new RowViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row holders take the cast data model; title holders get the string written straight into
        // the binding's label view.
        if (holder instanceof RowViewHolder) {
            final DistanceReportModel.DistanceDataModel item = (DistanceReportModel.DistanceDataModel) items.get(position);
            DistanceReportBinding2 itemBinding = ((RowViewHolder) holder).binding;
            itemBinding.setModel(item);
        } else {
            String s = (String) items.get(position);
            ((TitleViewHolder) holder).binding.label.setText(s);
        }
    }

    /**
     * Wraps the single-label binding used for section titles.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public SingleLabelBinding binding;

        public TitleViewHolder(SingleLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the distance row binding whose model variable is set on each bind.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {

        public DistanceReportBinding2 binding;

        public RowViewHolder(DistanceReportBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
