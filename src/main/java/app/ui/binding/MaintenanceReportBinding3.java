/*
 * Binds one maintenance report card, keeping a download button, the card itself and seven text
 * views as final fields. A MaintenanceClickListener and a MaintenanceReportModel are supplied
 * through abstract setters. The public fields are named mViewModel and mMaintenanceReport, while
 * the setters drop the m prefix, so a search for one name does not find the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceReportModel;

import app.report.listener.MaintenanceClickListener;

public abstract class MaintenanceReportBinding3 extends ViewDataBinding {

    public final Button buttonOne;
    public final CardView cardRoot;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;
    public final CustomTextView textSix;
    public final CustomTextView textSeven;

    /**
     * Not assigned by the constructor, so it is null until set.
     */
    public MaintenanceClickListener mViewModel;
    public MaintenanceReportModel mMaintenanceReport;

    /**
     * Takes the button, the card, seven ImageView slots and fourteen CustomTextView slots in a
     * fixed order. Same-typed arguments in the wrong slot still compile.
     */
    public MaintenanceReportBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button buttonDownload, CardView cardMaintenanceReport,
                                        ImageView imageAlert, ImageView imageRelation, ImageView imageDelete,
                                        ImageView imageStop, ImageView imageStart, ImageView imageEnd, ImageView imageDivider,
                                        CustomTextView textVehicleName, CustomTextView textVehicleData,
                                        CustomTextView textGeoFenceTitle, CustomTextView textGeoFenceData,
                                        CustomTextView textName, CustomTextView textAddress,
                                        CustomTextView textEndTime, CustomTextView textHaltDescription,
                                        CustomTextView textTime, CustomTextView textHaltTime, CustomTextView textDuration,
                                        CustomTextView textDistance, CustomTextView textNotes,
                                        CustomTextView textNotesValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonDownload;
        this.cardRoot = cardMaintenanceReport;
        // textOne to textSeven take the 1st, 3rd, 5th, 7th, 9th, 11th and 13th text parameters.
        // These are textVehicleName, textGeoFenceTitle, textName, textEndTime, textTime,
        // textDuration and textNotes.
        this.textOne = textVehicleName;
        this.textTwo = textGeoFenceTitle;
        this.textThree = textName;
        this.textFour = textEndTime;
        this.textFive = textTime;
        this.textSix = textDuration;
        this.textSeven = textNotes;
    }

    public abstract void setViewModel(MaintenanceClickListener viewModel);

    public abstract void setMaintenanceReport(MaintenanceReportModel maintenanceReport);
}
