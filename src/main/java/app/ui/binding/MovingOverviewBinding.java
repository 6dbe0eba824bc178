/*
 * Abstract binding for a moving-overview report card. It exposes the card and four text views and
 * holds the report model. A subclass builds it from the mapped views and implements setReport to
 * receive a MovingOverviewReportModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MovingOverviewReportModel;

public abstract class MovingOverviewBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CustomTextView titleText;
    public final CustomTextView valueText;
    public final CustomTextView dateText;
    public final CustomTextView timeText;
    /**
     * This field is public and not final, so it stays null until something assigns it. Nothing in
     * this class reads it.
     */
    public MovingOverviewReportModel report;

    /**
     * Of the thirteen views passed in, only the card and titleText, valueText, dateText and
     * timeText are stored. The icons and the title and value counterparts are not kept.
     */
    public MovingOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cardView, ImageView ivDate, ImageView ivDuration, ImageView ivStatus,
                                    ImageView ivTime, CustomTextView titleText, CustomTextView titleValue,
                                    CustomTextView valueText, CustomTextView valueTitle, CustomTextView dateText,
                                    CustomTextView dateTitle, CustomTextView timeText, CustomTextView timeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    public abstract void setReport(MovingOverviewReportModel report);
}
