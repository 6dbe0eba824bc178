/*
 * Abstract data binding for one fuel-filled report card. The constructor keeps the card, the
 * action button and three text views under report-specific field names. A PointCallback and a
 * FuelFilledReportModel are bindable variables, supplied through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reports.callback.PointCallback;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelFilledReportModel;

public abstract class FuelFilledReportBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageButton ivDelete;
    public final CustomTextView tvDate;
    public final CustomTextView tvVehicleNumber;
    public final CustomTextView tvFuelFilledLtr;

    @Bindable
    public PointCallback mViewModel;

    @Bindable
    public FuelFilledReportModel mFuelFilledReport;

    public FuelFilledReportBinding(Object object, View view, int i, CardView cardView, ImageView labelIcon2, ImageView labelIcon1, ImageButton actionButton, ImageView labelIcon3, CustomTextView headerEndDateText, CustomTextView labelText2, CustomTextView amountValueText, CustomTextView labelText1, CustomTextView volumeValueText, CustomTextView labelText3) {
        super(object, view, i);
        this.cardView = cardView;
        // Field names differ from parameter names: the action button is exposed as ivDelete and
        // the header end date as tvDate.
        this.ivDelete = actionButton;
        this.tvDate = headerEndDateText;
        this.tvVehicleNumber = volumeValueText;
        this.tvFuelFilledLtr = amountValueText;
    }

    /**
     * Both setters accept null, so an implementation must keep the card valid with no callback or
     * no report.
     */
    public abstract void setViewModel(@Nullable PointCallback pointCallback);

    public abstract void setFuelFilledReport(@Nullable FuelFilledReportModel fuelFilledReportModel);

}
