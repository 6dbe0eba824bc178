/*
 * Holds direct references to the buttons, spinners, layouts and text views of one inflated layout
 * for the data binding library. A concrete subclass inflates the layout and passes each view into
 * the constructor in a fixed positional order. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and stores a chosen subset of the views in public final
 * fields. Two bindable variables, a presenter and a list model, are declared as public fields and
 * set through abstract setters that the subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssignTyreBinding2 extends ViewDataBinding {

    /**
     * cancelButton is filled from the btnCancel argument. Several fields below have names that
     * differ from their constructor arguments, so the constructor's assignments decide which view
     * each field holds.
     */
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final androidx.cardview.widget.CardView detailsLayout;
    @NonNull
    public final android.widget.ImageButton ibEdit;
    @NonNull
    public final android.widget.ImageButton ibRemove;
    @NonNull
    public final android.widget.ImageButton ivAdd;
    @NonNull
    public final android.widget.ImageButton ivDelete;
    @NonNull
    public final android.widget.ImageButton ivMore;
    @NonNull
    public final android.widget.LinearLayout serialLayout;
    @NonNull
    public final android.widget.LinearLayout serialDetailsLayout;
    @NonNull
    public final android.widget.RelativeLayout positionLayout;
    /**
     * The five spinner fields are typed android.widget.Spinner, so a subclass must pass Spinner
     * instances in the matching constructor slots or the call will not compile.
     */
    @NonNull
    public final android.widget.Spinner companySpinner;
    @NonNull
    public final android.widget.Spinner positionSpinner;
    @NonNull
    public final android.widget.Spinner rowSpinner;
    @NonNull
    public final android.widget.Spinner serialNumberSpinner;
    @NonNull
    public final android.widget.Spinner sideSpinner;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvAssignTyreTitle;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView rowLabelText;
    @NonNull
    public final android.widget.TextView companyLabelText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvChooserReg_no;
    @NonNull
    public final android.widget.TextView serialLabelText;
    @NonNull
    public final android.widget.TextView sideLabelText;
    @NonNull
    public final android.widget.TextView tvSpinnerAxlePosition;
    @NonNull
    public final android.widget.TextView positionLabelText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvTotalSelectedTyre;
    // variables
    public app.tyre.list.AssignTyrePresenter mAssignment;
    /**
     * mAssignTyreList and mAssignment are public and not final, and Java leaves them null until
     * something assigns them.
     */
    public com.dorrimex.elvadex.models.AssignTyreListModel mAssignTyreList;

    /**
     * Takes 38 views by position, and 25 of them are stored in fields. Many arguments share a type
     * such as CustomTextView or LinearLayout, so passing two of them in the wrong order still
     * compiles and puts the wrong view in a field.
     */
    public AssignTyreBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.Button btnCancel
        , @NonNull android.widget.Button btnConfirm
        , @NonNull androidx.cardview.widget.CardView cvTyreList
        , @NonNull android.widget.ImageButton ibEdit
        , @NonNull android.widget.ImageButton ibRemove
        , @NonNull android.widget.ImageButton ivAdd
        , @NonNull android.widget.ImageButton ivDelete
        , @NonNull android.widget.ImageButton ivMore
        , @NonNull android.widget.ImageView ivRemove
        , @NonNull android.widget.ImageView ivTierAssignTyre
        , @NonNull android.widget.ImageView ivTierTransfer
        , @NonNull android.widget.ImageView ivTyreAssignTyre
        , @NonNull android.widget.LinearLayout llButton
        , @NonNull android.widget.LinearLayout llFooter
        , @NonNull android.widget.LinearLayout llHeader
        , @NonNull android.widget.LinearLayout llMain
        , @NonNull android.widget.LinearLayout llSelection
        , @NonNull android.widget.LinearLayout llTyreList
        , @NonNull android.widget.RelativeLayout rlSelectedTyreCount
        , @NonNull android.widget.RelativeLayout rlSpinnerLayout
        , @NonNull android.widget.Spinner spinnerAssignTyrePosition
        , @NonNull android.widget.Spinner spinnerAssignTyreType
        , @NonNull android.widget.Spinner spinnerTyreRow
        , @NonNull android.widget.Spinner spinnerTyreSide
        , @NonNull android.widget.Spinner spinnerTyreSl
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvAssignTyreTitle
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvAvailabelTyre
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvAxleIDSelect
        , @NonNull android.widget.TextView tvChooserCompany
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvChooserModel
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvChooserReg_no
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvChooserOdometer
        , @NonNull android.widget.TextView tvChooserSerialNumber
        , @NonNull android.widget.TextView tvChooserTiersideNumber
        , @NonNull android.widget.TextView tvSpinnerAxlePosition
        , @NonNull android.widget.TextView tvSpinnerTierPosition
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvTotalSelectedTyre
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvSelectedTyre
    ) {
        // Java requires the base ViewDataBinding to be constructed first. It receives
        // localFieldCount, the number of observable local fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = btnCancel;
        this.btnConfirm = btnConfirm;
        this.detailsLayout = cvTyreList;
        this.ibEdit = ibEdit;
        this.ibRemove = ibRemove;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivMore = ivMore;
        // detailsLayout is the CardView passed as cvTyreList. serialLayout, serialDetailsLayout
        // and positionLayout take llMain, llTyreList and rlSelectedTyreCount respectively.
        this.serialLayout = llMain;
        this.serialDetailsLayout = llTyreList;
        this.positionLayout = rlSelectedTyreCount;
        // companySpinner holds the spinner passed as spinnerAssignTyrePosition, and
        // positionSpinner holds the one passed as spinnerAssignTyreType. Callers go by the field
        // names, so the subclass's argument order decides which spinner each field reaches.
        this.companySpinner = spinnerAssignTyrePosition;
        this.positionSpinner = spinnerAssignTyreType;
        this.rowSpinner = spinnerTyreRow;
        // serialNumberSpinner receives spinnerTyreSide and sideSpinner receives spinnerTyreSl.
        // Check these pairs before relying on what a field's name suggests.
        this.serialNumberSpinner = spinnerTyreSide;
        this.sideSpinner = spinnerTyreSl;
        this.tvAssignTyreTitle = tvAssignTyreTitle;
        // rowLabelText takes tvAxleIDSelect, serialLabelText takes tvChooserSerialNumber,
        // sideLabelText takes tvChooserTiersideNumber and positionLabelText takes
        // tvSpinnerTierPosition. companyLabelText and these three are typed differently:
        // rowLabelText is a CustomTextView, the others are plain TextViews.
        this.rowLabelText = tvAxleIDSelect;
        this.companyLabelText = tvChooserCompany;
        this.tvChooserReg_no = tvChooserReg_no;
        this.serialLabelText = tvChooserSerialNumber;
        this.sideLabelText = tvChooserTiersideNumber;
        this.tvSpinnerAxlePosition = tvSpinnerAxlePosition;
        this.positionLabelText = tvSpinnerTierPosition;
        this.tvTotalSelectedTyre = tvTotalSelectedTyre;
    }

    /**
     * Implemented by the concrete subclass. The annotation allows null for either setter's
     * argument.
     */
    public abstract void setAssignment(@Nullable app.tyre.list.AssignTyrePresenter Assignment);

    public abstract void setAssignTyreList(@Nullable com.dorrimex.elvadex.models.AssignTyreListModel AssignTyreList);
}
