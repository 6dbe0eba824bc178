/*
 * Declares an abstract data-binding holder for a trip schedule form: the submit and cancel
 * buttons, seven day chips inside a chip group, a text input with its layout, a list, and header
 * and footer texts. All of these are final and set once in the constructor. The model and
 * presenter are separate, mutable fields. The two abstract setters leave it to a subclass to
 * decide how those values reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.report.DaywiseTripTimingsViewModel;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;

public abstract class AddTripScheduleBinding extends ViewDataBinding {
    /**
     * Unlike the view fields, these two are not final and start as null; nothing in this class
     * assigns them.
     */
    public DaywiseTripTimingsViewModel mPresenter;
    public AddUpdateTripScheduleModel mModel;
    public final Button submitButton;
    public final Button cancelButton;
    public final Chip chipDay1;
    public final Chip chipDay2;
    public final Chip chipDay3;
    public final Chip chipDay4;
    public final Chip chipDay5;
    public final Chip chipDay6;
    public final Chip chipDay7;
    public final CustomEditText textInput;
    public final ChipGroup dayChipGroup;
    public final RecyclerView recyclerView;
    public final TextInputLayout inputLayout;
    public final TextView headerText;
    public final TextView footerText;

    /**
     * Each view argument is stored in the field of the same name, so a caller must pass them in
     * exactly this order. The first three arguments go unchanged to ViewDataBinding.
     */
    public AddTripScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , Button cancelButton
        , Chip chipDay1
        , Chip chipDay2
        , Chip chipDay3
        , Chip chipDay4
        , Chip chipDay5
        , Chip chipDay6
        , Chip chipDay7
        , CustomEditText textInput
        , ChipGroup dayChipGroup
        , RecyclerView recyclerView
        , TextInputLayout inputLayout
        , android.widget.TextView headerText
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.chipDay1 = chipDay1;
        this.chipDay2 = chipDay2;
        this.chipDay3 = chipDay3;
        this.chipDay4 = chipDay4;
        this.chipDay5 = chipDay5;
        this.chipDay6 = chipDay6;
        this.chipDay7 = chipDay7;
        this.textInput = textInput;
        this.dayChipGroup = dayChipGroup;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.headerText = headerText;
        this.footerText = footerText;
    }
    public abstract void setModel(AddUpdateTripScheduleModel Model);

    public abstract void setPresenter(DaywiseTripTimingsViewModel Presenter);

}
