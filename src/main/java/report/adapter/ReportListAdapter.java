/*
 * Builds a menu of report titles, each shown with an icon, and reports which title was tapped.
 * titles and icons are parallel lists read at the same position. The row count comes from titles
 * alone. Each bind fills a row's text and image and attaches a new ReportListClickListener, which
 * looks up the title at click time and passes it to itemClickListener.
 */
package report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrimex.elvadex.R;

import app.alarm.listeners.ValueListener;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter {

    /**
     * Decides the row count; icons needs at least as many entries, or icons.get fails.
     */
    public final List<String> titles;
    public final List<Integer> icons;
    public final Context context;
    /**
     * Read by ReportListClickListener when a row is tapped; may be null, in which case clicks do
     * nothing.
     */
    public final ValueListener<String> itemClickListener;

    public ReportListAdapter(Context context, List<String> titles, List<Integer> icons, ValueListener<String> itemClickListener) {
        this.titles = titles;
        this.icons = icons;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_report_list, parent, false);
        return new ReportListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ReportListViewHolder viewHolder = (ReportListViewHolder) holder;

        // A recycled row gets visibility reset, so any earlier hidden state is cleared.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.titleView.setText(titles.get(position));
        // Glide loads the icon for this position into the row's image view.
        Glide.with(context)
                .load(icons.get(position))
                .into(viewHolder.logoView);


        // A new listener per bind, sharing this adapter and the holder so the position is resolved
        // at click time.
        viewHolder.itemView.setOnClickListener(new ReportListClickListener(this, viewHolder));
    }

    public class ReportListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Declaring this field hides the itemView inherited from RecyclerView.ViewHolder; both
         * refer to the same view passed to super.
         */
        public final View itemView;
        public final TextView titleView;
        public final ImageView logoView;

        public ReportListViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.content);
            logoView = view.findViewById(R.id.ivLogo);
        }

        @Override
        public String toString() {
            // Adds the shown title to the default text to make holders easier to tell apart in
            // logs.
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}
