/*
 * Holds the card of a report summary for data binding. The constructor takes three ImageViews and
 * six text views for alarm, job card, maintenance reminder, savings, trip and VTS entries, and
 * stores only the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ReportSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * None of the nine child views is stored, so any code needing them must look them up from the
     * root itself.
     */
    public ReportSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CardView cardView, ImageView imageView, ImageView imageView0, ImageView imageView1,
                                   CustomTextView tvAlarm, CustomTextView tvJobCard, CustomTextView tvMaintenanceReminder,
                                   CustomTextView tvSavingsReport, CustomTextView tvTripReport, CustomTextView tvVTS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
