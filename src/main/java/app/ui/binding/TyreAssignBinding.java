/*
 * Binds the tyre-assignment dialog layout to an AssignTyreListModel and an AssignTyrePresenter,
 * and turns button taps into presenter calls. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose inputs changed: the model's tyre texts, the five presenter label fields
 * with their visibility, and, on a full rebind, the click listeners. Seven ClickPositionListener
 * objects pass ids 1 to 7 into onItemClick. That method either asks the presenter to load a list
 * or, for id 6, checks the dialog's selections and hands the filled model to the dialog's
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.base.BaseDialogFragment;
import app.tyre.status.TyreAssignRepository;
import app.tyre.list.AssignTyrePresenter;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.valdesekamdem.library.mdtoast.MDToast;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class TyreAssignBinding extends AssignTyreBinding2
        implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps view ids to their fixed slot in the bindings array that the private constructor reads.
     * These views take slots 17 to 38, and the array has 39 slots so that index 38 fits.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llCompany, 17);
        sViewsWithIds.put(R.id.spTyreCompany, 18);
        sViewsWithIds.put(R.id.llSpinnerTyreSerialNo, 19);
        sViewsWithIds.put(R.id.spTyreSerialNumber, 20);
        sViewsWithIds.put(R.id.llTyreDetails, 21);
        sViewsWithIds.put(R.id.card_view, 22);
        sViewsWithIds.put(R.id.rlTyreDetails, 23);
        sViewsWithIds.put(R.id.ivTyreCompany, 24);
        sViewsWithIds.put(R.id.tvTyreCompanyTitle, 25);
        sViewsWithIds.put(R.id.ivTyreModel, 26);
        sViewsWithIds.put(R.id.tvTyreModelTitle, 27);
        sViewsWithIds.put(R.id.ivTyreStatus, 28);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 29);
        sViewsWithIds.put(R.id.ivPreviousKm, 30);
        sViewsWithIds.put(R.id.tvPreviousKmTitle, 31);
        sViewsWithIds.put(R.id.rlSelectPosition, 32);
        sViewsWithIds.put(R.id.llSpinnerTyreSide, 33);
        sViewsWithIds.put(R.id.spTyreSide, 34);
        sViewsWithIds.put(R.id.llSpinnerTyreRow, 35);
        sViewsWithIds.put(R.id.spTyreRow, 36);
        sViewsWithIds.put(R.id.llSpinnerTyrePosition, 37);
        sViewsWithIds.put(R.id.spTyrePosition, 38);
    }
    // dirty bits: 0x1 model, 0x2-0x20 label fields, 0x40 presenter, 0x80 full rebind;
    // higher bits record which branch each expression took
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.ScrollView scrollRoot;
    // listeners
    public final android.view.View.OnClickListener clickListener4;
    /**
     * Each listener below is built in the constructor with the id that onItemClick switches on: 1
     * loads rows, 2 serial numbers, 3 sides, 4 companies, 5 positions, 6 validates and submits, 7
     * closes. executeBindings attaches them only on a full rebind.
     */
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener7;

    /**
     * Collects every view under root into a 39-slot array, placing the views listed in
     * sViewsWithIds by their mapped index, and passes the array to the private constructor.
     */
    public TyreAssignBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private TyreAssignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed slots and matches cases 0 to 6 in onFieldChange. Each
        // cast takes a view from a fixed slot, so if the layout puts a different view type in a
        // slot, this line throws a ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[34]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[31]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[29]
            );
        // Clears the tag on each view that receives bound values. The root then stores this
        // binding under R.id.dataBinding so it can be found again from the view.
        this.cancelButton.setTag(null);
        this.btnConfirm.setTag(null);
        this.ibEdit.setTag(null);
        this.ibRemove.setTag(null);
        this.ivAdd.setTag(null);
        this.ivDelete.setTag(null);
        this.ivMore.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tvChooserReg_no.setTag(null);
        this.tvSpinnerAxlePosition.setTag(null);
        this.sideLabelText.setTag(null);
        this.tvAssignTyreTitle.setTag(null);
        this.rowLabelText.setTag(null);
        this.serialLabelText.setTag(null);
        this.positionLabelText.setTag(null);
        this.companyLabelText.setTag(null);
        this.tvTotalSelectedTyre.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener4 = new ClickPositionListener(this, 4);
        clickListener5 = new ClickPositionListener(this, 5);
        clickListener1 = new ClickPositionListener(this, 1);
        clickListener2 = new ClickPositionListener(this, 2);
        clickListener6 = new ClickPositionListener(this, 6);
        clickListener3 = new ClickPositionListener(this, 3);
        clickListener7 = new ClickPositionListener(this, 7);
        // Sets the full-rebind bit so that the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x80 alone. Every mask tested in executeBindings includes
     * 0x80, so the next pass recomputes every expression.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or change callback until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAssignTyreList(@Nullable com.dorrimex.elvadex.models.AssignTyreListModel AssignTyreList) {
        updateRegistration(0, AssignTyreList);
        this.mAssignTyreList = AssignTyreList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Registers the presenter in slot 6 and marks 0x40. Every label mask (0xc2, 0xc4, 0xc8, 0xd0,
     * 0xe0) contains that bit, so a new presenter makes the next pass re-read and re-register all
     * five label fields from it.
     */
    @Override
    public void setAssignment(@Nullable AssignTyrePresenter assignment) {
        updateRegistration(6, assignment);
        this.mAssignment = assignment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Sends a change notice from an observed slot to that slot's handler. The slot numbers match
     * the updateRegistration calls: 0 model, 1 side, 2 position, 3 company, 4 serial, 5 row
     * labels, 6 presenter. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssignTyreList((com.dorrimex.elvadex.models.AssignTyreListModel) object, fieldId);
            case 1 :
                return onChangeAssignmentSideLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAssignmentPositionLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAssignmentCompanyLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAssignmentSerialLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAssignmentRowLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAssignment((AssignTyrePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notice that the whole object changed, marks the model dirty and returns
     * true to ask for a rebind. A notice for a single property returns false and leaves the views
     * unchanged.
     */
    private boolean onChangeAssignTyreList(com.dorrimex.elvadex.models.AssignTyreListModel AssignTyreList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The label handlers follow the same rule, and each sets its own bit: 0x2 side, 0x4 position,
     * 0x8 company, 0x10 serial, 0x20 row.
     */
    private boolean onChangeAssignmentSideLabels(androidx.databinding.ObservableField<java.lang.String> AssignmentSideLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentPositionLabels(androidx.databinding.ObservableField<java.lang.String> AssignmentPositionLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentCompanyLabels(androidx.databinding.ObservableField<java.lang.String> AssignmentCompanyLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentSerialLabels(androidx.databinding.ObservableField<java.lang.String> AssignmentSerialLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignmentRowLabels(androidx.databinding.ObservableField<java.lang.String> AssignmentRowLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-presenter notice sets 0x40, which refreshes all five labels, as in setAssignment.
     */
    private boolean onChangeAssignment(AssignTyrePresenter Assignment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: take the flags, compute values for each group whose mask matches,
     * then write only those groups to the views. Example: a change to the side label field alone
     * gives dirtyFlags 0x2. Then 0x2 & 0x81 is 0, so the model texts are skipped; 0x2 & 0xfe
     * enters the label block; only the 0xc2 group matches, so only sideLabelText is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String assignTyreListTyreCompany = null;
        java.lang.Long assignTyreListTyreId = null;
        com.dorrimex.elvadex.models.AssignTyreListModel assignTyreList = mAssignTyreList;
        java.lang.String assignTyreListPreviousKm = null;
        java.lang.String assignTyreListTyreModel = null;
        java.lang.String assignTyreListTyreStatus = null;
        ObservableField<java.lang.String> assignmentSideLabels = null;
        java.lang.String cancelButtonAssignmentAssignTyre = null;
        ObservableField<java.lang.String> assignmentRowLabels = null;
        java.lang.String assignmentPositionLabelsGet = null;
        AssignTyrePresenter assignment = mAssignment;
        ObservableField<java.lang.String> assignmentPositionLabels = null;
        java.lang.String assignmentCompanyLabelsGet = null;
        int emptyPositionFieldVISIBLEGONE2 = View.VISIBLE;
        java.lang.String assignmentSerialLabelsGet = null;
        ObservableField<java.lang.String> assignmentCompanyLabels = null;
        int emptyRowFieldVISIBLEGONE2 = View.VISIBLE;
        ObservableField<java.lang.String> assignmentSerialLabels = null;
        int emptySerialFieldVISIBLEGONE2 = View.VISIBLE;
        int emptySideFieldVISIBLEGONE = View.VISIBLE;
        int emptyCompanyFieldVISIBLEGONE2 = View.VISIBLE;
        java.lang.String assignmentSideLabelsGet = null;
        java.lang.String assignmentRowLabelsGet = null;

        // Reading and clearing the flags under the same lock means a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read from bindings
        if ((dirtyFlags & 0x81L) != 0) {
            if (assignTyreList != null) {
                // read assignTyreList.tyreCompany
                assignTyreListTyreCompany = assignTyreList.getTyreCompany();
                // read assignTyreList.tyreId
                assignTyreListTyreId = assignTyreList.getTyreId();
                // read assignTyreList.previousKm
                assignTyreListPreviousKm = assignTyreList.getPreviousKm();
                // read assignTyreList.tyreModel
                assignTyreListTyreModel = assignTyreList.getTyreModel();
                // read assignTyreList.tyreStatus
                assignTyreListTyreStatus = assignTyreList.getTyreStatus();
            }


            // read assignTyreList.tyreId == null
            boolean assignTyreListTyreIdNull = assignTyreListTyreId == null;
            if((dirtyFlags & 0x81L) != 0) {
                if(assignTyreListTyreIdNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read assignTyreList.tyreId == null ? @string/add : @string/update
            cancelButtonAssignmentAssignTyre = ((assignTyreListTyreIdNull) ? (cancelButton.getResources().getString(R.string.add)) : (cancelButton.getResources().getString(R.string.update)));
        }

        // 0xfe covers the five label bits, the presenter bit and the full-rebind bit, so a change
        // to the model alone (0x1) skips all label work.
        if ((dirtyFlags & 0xfeL) != 0) {


            // The field is read again from the current presenter and re-registered in slot 1, so
            // the binding follows whichever ObservableField that presenter holds. With no
            // presenter, the slot is registered to null and the text stays null. The label shows
            // only when StringUtils.isNotEmpty accepts its text; otherwise it is GONE and takes no
            // space in the layout.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (assignment != null) {
                        // read assignment.sideLabels
                        assignmentSideLabels = assignment.sideLabels;
                    }
                    updateRegistration(1, assignmentSideLabels);


                    if (assignmentSideLabels != null) {
                        // read assignment.sideLabels.get()
                        assignmentSideLabelsGet = assignmentSideLabels.get();
                    }


                    // read StringUtils.isNotEmpty(assignment.sideLabels.get())
                    boolean assignmentSideLabelsIsNotEmpty = StringUtils.isNotEmpty(assignmentSideLabelsGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(assignmentSideLabelsIsNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read StringUtils.isNotEmpty(assignment.sideLabels.get()) ? View.VISIBLE : View.GONE
                    emptySideFieldVISIBLEGONE = ((assignmentSideLabelsIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // no position labels are bound, so the slot stays registered to nothing
                    updateRegistration(2, assignmentPositionLabels);


                    // read StringUtils.isNotEmpty(null)
                    boolean assignmentPositionLabelsIsNotEmpty = StringUtils.isNotEmpty(assignmentPositionLabelsGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(assignmentPositionLabelsIsNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read StringUtils.isNotEmpty(null) ? View.VISIBLE : View.GONE
                    emptyPositionFieldVISIBLEGONE2 = ((assignmentPositionLabelsIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // The company label in slot 3 goes through the same steps as the side label: read from
            // the presenter, register, fetch the text, then set visibility from
            // StringUtils.isNotEmpty.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (assignment != null) {
                        // read assignment.companyLabels
                        assignmentCompanyLabels = assignment.companyLabels;
                    }
                    updateRegistration(3, assignmentCompanyLabels);


                    if (assignmentCompanyLabels != null) {
                        // read assignment.companyLabels.get()
                        assignmentCompanyLabelsGet = assignmentCompanyLabels.get();
                    }


                    // read StringUtils.isNotEmpty(assignment.companyLabels.get())
                    boolean assignmentCompanyLabelsIsNotEmpty = StringUtils.isNotEmpty(assignmentCompanyLabelsGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(assignmentCompanyLabelsIsNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read StringUtils.isNotEmpty(assignment.companyLabels.get()) ? View.VISIBLE : View.GONE
                    emptyCompanyFieldVISIBLEGONE2 = ((assignmentCompanyLabelsIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // The serial label in slot 4 goes through the same steps, with bit 0x10 as its own
            // trigger.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (assignment != null) {
                        // read assignment.serialLabels
                        assignmentSerialLabels = assignment.serialLabels;
                    }
                    updateRegistration(4, assignmentSerialLabels);


                    if (assignmentSerialLabels != null) {
                        // read assignment.serialLabels.get()
                        assignmentSerialLabelsGet = assignmentSerialLabels.get();
                    }


                    // read StringUtils.isNotEmpty(assignment.serialLabels.get())
                    boolean assignmentSerialLabelsIsNotEmpty = StringUtils.isNotEmpty(assignmentSerialLabelsGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(assignmentSerialLabelsIsNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read StringUtils.isNotEmpty(assignment.serialLabels.get()) ? View.VISIBLE : View.GONE
                    emptySerialFieldVISIBLEGONE2 = ((assignmentSerialLabelsIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // The row label in slot 5 goes through the same steps, with bit 0x20 as its own
            // trigger.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (assignment != null) {
                        // read assignment.rowLabels
                        assignmentRowLabels = assignment.rowLabels;
                    }
                    updateRegistration(5, assignmentRowLabels);


                    if (assignmentRowLabels != null) {
                        // read assignment.rowLabels.get()
                        assignmentRowLabelsGet = assignmentRowLabels.get();
                    }


                    // read StringUtils.isNotEmpty(assignment.rowLabels.get())
                    boolean assignmentRowLabelsIsNotEmpty = StringUtils.isNotEmpty(assignmentRowLabelsGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(assignmentRowLabelsIsNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read StringUtils.isNotEmpty(assignment.rowLabels.get()) ? View.VISIBLE : View.GONE
                    emptyRowFieldVISIBLEGONE2 = ((assignmentRowLabelsIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The listeners are final and never replaced, so they are attached only on the full-rebind
        // pass (0x80), which the constructor requests.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelButton.setOnClickListener(clickListener6);
            this.btnConfirm.setOnClickListener(clickListener7);
            this.ibEdit.setOnClickListener(clickListener1);
            this.ibRemove.setOnClickListener(clickListener5);
            this.ivAdd.setOnClickListener(clickListener4);
            this.ivDelete.setOnClickListener(clickListener2);
            this.ivMore.setOnClickListener(clickListener3);
        }
        // Writes the model values computed above, passing nulls through as they are. The button
        // label set here belongs to the same button whose tap (id 6) runs the checks in
        // onItemClick.
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonAssignmentAssignTyre);
            TextViewBindingAdapter.setText(this.tvChooserReg_no, assignTyreListPreviousKm);
            TextViewBindingAdapter.setText(this.tvSpinnerAxlePosition, assignTyreListTyreCompany);
            TextViewBindingAdapter.setText(this.tvAssignTyreTitle, assignTyreListTyreModel);
            TextViewBindingAdapter.setText(this.tvTotalSelectedTyre, assignTyreListTyreStatus);
        }
        // Each label group writes its text and its visibility together, so the two always match
        // after a pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.sideLabelText, assignmentSideLabelsGet);
            this.sideLabelText.setVisibility(emptySideFieldVISIBLEGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.rowLabelText, assignmentRowLabelsGet);
            this.rowLabelText.setVisibility(emptyRowFieldVISIBLEGONE2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.serialLabelText, assignmentSerialLabelsGet);
            this.serialLabelText.setVisibility(emptySerialFieldVISIBLEGONE2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.positionLabelText, assignmentPositionLabelsGet);
            this.positionLabelText.setVisibility(emptyPositionFieldVISIBLEGONE2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.companyLabelText, assignmentCompanyLabelsGet);
            this.companyLabelText.setVisibility(emptyCompanyFieldVISIBLEGONE2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Copies both fields into locals once, so every case works on the same presenter and model
        // for the whole tap. Every case does nothing when no presenter is set.
        boolean assignmentJavaLangObjectNull = false;
        AssignTyrePresenter assignment = mAssignment;
        com.dorrimex.elvadex.models.AssignTyreListModel assignTyreList = mAssignTyreList;



        switch(sourceId) {
            // Ids 1 to 5 only ask the presenter to load one list each.
            case 1: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {


                    assignment.loadRows();
                }
                break;
            }
            case 2: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {


                    assignment.loadSerialNumbers();
                }
                break;
            }
            case 3: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {


                    assignment.loadSides();
                }
                break;
            }
            case 4: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {


                    assignment.loadCompanies();
                }
                break;
            }
            case 5: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {


                    assignment.loadPositions();
                }
                break;
            }
            // Id 6 is attached to cancelButton.
            case 6: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {
                    // validate the selections, then hand the tyre to the dialog's listener and close it
                    assignment.assignTyreList = assignTyreList;
                    // The presenter's view must be both a TyreAssignRepository and a
                    // BaseDialogFragment, or these casts throw. Each check below runs even after
                    // an earlier one fails, so one tap can show several error messages, and valid
                    // stays true only if all of them pass.
                    TyreAssignRepository dialog = (TyreAssignRepository) assignment.view;
                    boolean valid;
                    // A missing company shows an error and fails the tap; otherwise the company's
                    // entity id goes onto the model at once.
                    EntityIdAndValueModel company = dialog.getSelectedCompany();
                    if (company == null) {
                        String message = assignment.getContext().getString(R.string.select_tyre_side);
                        ((BaseDialogFragment) assignment.view).showMessage(message, MDToast.TYPE_ERROR);
                        valid = false;
                    } else {
                        assignment.assignTyreList.setTyreCompanyId(company.getEntityId());
                        valid = true;
                    }
                    // A serial number is a duplicate when its entity id, turned into a String, is
                    // already in dialog.selectedTyreIds. For example, id 42 is rejected when that
                    // collection holds "42". The serial id and value are stored on the model only
                    // when it is not a duplicate.
                    EntityIdAndValueModel serialNumber = dialog.getSelectedSerialNumber();
                    boolean serialValid;
                    if (serialNumber == null) {
                        String message = assignment.getContext().getString(R.string.select_tyre_serial_number);
                        ((BaseDialogFragment) assignment.view).showMessage(message, MDToast.TYPE_ERROR);
                        serialValid = false;
                    } else if (!dialog.selectedTyreIds.contains(String.valueOf(serialNumber.getEntityId()))) {
                        assignment.assignTyreList.setTyreSerialNumberId(serialNumber.getEntityId());
                        assignment.assignTyreList.setTyreSerialNumber(serialNumber.getEntityValue());
                        serialValid = true;
                    } else {
                        String message = assignment.getContext().getString(R.string.tyre_is_duplicate);
                        ((BaseDialogFragment) assignment.view).showMessage(message, MDToast.TYPE_ERROR);
                        serialValid = false;
                    }
                    if (!serialValid) {
                        valid = false;
                    }
                    // A stepney tyre is flagged true and skips the side, row and position checks.
                    // Any other tyre is flagged false and must pass all three.
                    if (!dialog.isStephany) {
                        assignment.assignTyreList.setStepney(Boolean.FALSE);
                        if (!assignment.validateSide()) {
                            valid = false;
                        }
                        if (!assignment.validateRow()) {
                            valid = false;
                        }
                        if (!assignment.validatePosition()) {
                            valid = false;
                        }
                        boolean positionValid = true;
                        // The position key appends the selected side, row and position values to
                        // positionCombination, which starts from "" because both outcomes below
                        // reset it. Values L, 2 and O give "L2O". A key already in
                        // dialog.tyrePositionCombinations fails the tap; a new key is stored on
                        // the model.
                        if (assignment.validateSide() && assignment.validateRow() && assignment.validatePosition()) {
                            String combination = assignment.positionCombination = assignment.positionCombination
                                    .concat(dialog.getSelectedSide().getEntityValue())
                                    .concat(dialog.getSelectedRow().getEntityValue())
                                    .concat(dialog.getSelectedPosition().getEntityValue());
                            if (!dialog.tyrePositionCombinations.contains(combination)) {
                                assignment.assignTyreList.setTyrePositionCombination(assignment.positionCombination);
                                assignment.positionCombination = "";
                            } else {
                                String message = assignment.getContext().getString(R.string.tyre_position_is_duplicate);
                                ((BaseDialogFragment) assignment.view).showMessage(message, MDToast.TYPE_ERROR);
                                assignment.positionCombination = "";
                                positionValid = false;
                            }
                        } else {
                            positionValid = false;
                        }
                        if (!positionValid) {
                            valid = false;
                        }
                    } else {
                        assignment.assignTyreList.setStepney(Boolean.TRUE);
                    }
                    // Only when every check passed does the model get the tyre id, company and
                    // model from the presenter's tyreDetails plus the selected serial value; it is
                    // then passed to the dialog's listener and the dialog closes. When the tap
                    // fails, values stored during the checks stay on the model and the dialog
                    // stays open.
                    if (valid) {
                        assignTyreList.setTyreId(assignment.tyreDetails.getTyreId());
                        assignTyreList.setTyreCompany(assignment.tyreDetails.getTyreCompany());
                        assignTyreList.setTyreSerialNumber(dialog.getSelectedSerialNumber().getEntityValue());
                        assignTyreList.setTyreModel(assignment.tyreDetails.getTyreModel());
                        dialog.listener.onTyreSelected(assignTyreList);
                        dialog.dismiss();
                    }
                }
                break;
            }
            // Id 7 is attached to btnConfirm and runs no checks. The cast requires the presenter's
            // view to be a DialogFragment.
            case 7: {
                assignmentJavaLangObjectNull = (assignment) != (null);
                if (assignmentJavaLangObjectNull) {
                    // closes the dialog
                    ((DialogFragment) assignment.view).dismiss();
                }
                break;
            }
        }
    }
}
