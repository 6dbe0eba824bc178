/*
 * Abstract binding holder for an automated-trip settings card. It keeps the card, its edit button
 * and three text views, plus presenter and setting variables declared for the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tripreport.automated.ReportItemMarker;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripSettingModel;

public abstract class AutomatedTripBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final Button button;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;

    /**
     * Unlike most holders here, both variables carry an m prefix; no code in this class assigns
     * them.
     */
    public ReportItemMarker mPresenter;
    public AutomatedTripSettingModel mAutomatedTripSetting;

    public AutomatedTripBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvAutomatedTrip, ImageView ivVehicle, ImageView ivTrip, ImageView ivActive,
            Button mEditButton, CustomTextView tvVehicleName, CustomTextView tvVehicleNo,
            CustomTextView tvTripName, CustomTextView tvFrequency, CustomTextView tvReportName,
            CustomTextView tvReportsSentTo) {
        super(_bindingComponent, _root, _localFieldCount);
        // The index-named fields map to roles rather than to parameter position: textOne is
        // tvVehicleName, textTwo is tvTripName and textThree is tvReportName, while button is
        // mEditButton.
        this.cardView = cvAutomatedTrip;
        this.button = mEditButton;
        this.textOne = tvVehicleName;
        this.textTwo = tvTripName;
        this.textThree = tvReportName;
    }

    public abstract void setPresenter(ReportItemMarker presenter);

    public abstract void setAutomatedTripSetting(AutomatedTripSettingModel automatedTripSetting);
}
