/*
 * Binds a card item of an automated trip report. The card, a filter button, two images, a content
 * layout, a nested RecyclerView and six text views are kept as final fields. The report model, an
 * AutomatedTripActions handler and an Integer position are supplied through three abstract setters
 * that a concrete subclass implements. The matching public fields are not assigned by the
 * constructor, so they stay null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

import app.tripreport.automated.AutomatedTripActions;

public abstract class AdvancedTripReportBinding3 extends ViewDataBinding {

    public final CardView cardRoot;
    public final ImageButton buttonFilter;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerList;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;
    public final CustomTextView textSix;

    public AdvancedAutomatedTripReportModel report;
    public AutomatedTripActions viewModel;
    /**
     * position is a boxed Integer, so it can be null. Code that unboxes it without a check throws
     * a NullPointerException.
     */
    public Integer position;

    public AdvancedTripReportBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView cardAutomatedTripHaltReport, ImageButton buttonAddDescription,
                                         ImageView imageAlert, ImageView imageRelation, ImageView imageDelete,
                                         ImageView imageStop, ImageView imageStart, ImageView imageEnd,
                                         ImageView imageDivider, ImageView imageIcon, LinearLayout layout,
                                         RecyclerView recyclerAutomatedTripHaltReport,
                                         CustomTextView textVehicleName, CustomTextView textGeoFenceTitle,
                                         CustomTextView textVehicleData, CustomTextView textGeoFenceData,
                                         CustomTextView textName, CustomTextView textAddress,
                                         CustomTextView textEndTime, CustomTextView textHaltDescription,
                                         CustomTextView textTime, CustomTextView textHaltTime,
                                         CustomTextView textDuration, CustomTextView textDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        // cardRoot holds cardAutomatedTripHaltReport, and buttonFilter holds buttonAddDescription.
        this.cardRoot = cardAutomatedTripHaltReport;
        this.buttonFilter = buttonAddDescription;
        // Of the eight ImageView parameters, imageOne takes imageStop and imageTwo takes
        // imageStart.
        this.imageOne = imageStop;
        this.imageTwo = imageStart;
        this.layoutContent = layout;
        this.recyclerList = recyclerAutomatedTripHaltReport;
        // The six text fields take, in order, textVehicleName, textVehicleData, textName,
        // textEndTime, textTime and textDuration.
        this.textOne = textVehicleName;
        this.textTwo = textVehicleData;
        this.textThree = textName;
        this.textFour = textEndTime;
        this.textFive = textTime;
        this.textSix = textDuration;
    }

    public abstract void setReport(AdvancedAutomatedTripReportModel report);

    public abstract void setViewModel(AutomatedTripActions viewModel);

    public abstract void setPosition(Integer position);

}
