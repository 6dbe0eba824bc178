/*
 * Connects the views of the utility drawer layout to a DeviceViewModel. The public constructor
 * collects views by id into a 71-slot array. The private constructor hands them to the base class
 * in its parameter order and then asks for a full rebind. That first executeBindings gives each
 * entry and section header a ClickPositionListener with a fixed position, and each click comes
 * back to onItemClick, which maps the position to a call on whichever view model is set at that
 * moment. setTyre and onFieldChange only raise bits in mDirtyFlags, which these methods share and
 * touch only while holding the binding's lock; no view shows data from the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

import app.core.main.utility.device.DeviceViewModel;
import app.ui.click.ClickPositionListener;

/**
 * Binds the utility drawer (custom_utility_navigation_view). An entry calls the view model's show*
 * method with itself; a section header toggles the entries under it. Slots: 0 the root, 1-47 the
 * texts, 48-54 the arrows, 55-70 the rows, each in layout order. The base declares more texts, rows
 * and labels than the drawer has views; those stay null.
 */
public class CustomUtilityNavigationViewBinding extends TyreDetailsBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. Every slot
     * must be unique and below 71, the size the public constructor asks for. A view added to the
     * drawer needs three things: a slot here, a larger size there and a matching argument in the
     * super call. Without them it stays out of the binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Built once when the class loads and shared by every instance; nothing in this class
        // writes to it afterwards.
        sViewsWithIds = new SparseIntArray();
        // Example: tvUtilityDashboard goes to slot 1, which the private constructor casts to
        // CustomTextView and passes as the first text argument after the rows and nulls.
        sViewsWithIds.put(R.id.tvUtilityDashboard, 1);
        sViewsWithIds.put(R.id.tvUtilityVehicleSection, 2);
        sViewsWithIds.put(R.id.tvUtilityVehicles, 3);
        sViewsWithIds.put(R.id.tvUtilityAddVehicle, 4);
        sViewsWithIds.put(R.id.tvUtilityDriverSection, 5);
        sViewsWithIds.put(R.id.tvUtilityDrivers, 6);
        sViewsWithIds.put(R.id.tvUtilityAddDriver, 7);
        sViewsWithIds.put(R.id.tvUtilityTripSection, 8);
        sViewsWithIds.put(R.id.tvUtilityTrips, 9);
        sViewsWithIds.put(R.id.tvUtilityAddTrip, 10);
        sViewsWithIds.put(R.id.tvUtilityRoutes, 11);
        sViewsWithIds.put(R.id.tvUtilityAddRoute, 12);
        sViewsWithIds.put(R.id.tvUtilityTripReport, 13);
        sViewsWithIds.put(R.id.tvUtilityAutomatedTripReport, 14);
        sViewsWithIds.put(R.id.tvUtilityAdvancedAutomatedTripReport, 15);
        sViewsWithIds.put(R.id.tvUtilityAutomatedTripSetting, 16);
        sViewsWithIds.put(R.id.tvUtilityFuelSection, 17);
        sViewsWithIds.put(R.id.tvUtilityFuelEntries, 18);
        sViewsWithIds.put(R.id.tvUtilityAddFuelEntry, 19);
        sViewsWithIds.put(R.id.tvUtilityFuelExpenseReport, 20);
        sViewsWithIds.put(R.id.tvUtilityFuelAverageReport, 21);
        sViewsWithIds.put(R.id.tvUtilityMaintenanceSection, 22);
        sViewsWithIds.put(R.id.tvUtilityMaintenanceList, 23);
        sViewsWithIds.put(R.id.tvUtilityAddMaintenance, 24);
        sViewsWithIds.put(R.id.tvUtilityReminders, 25);
        sViewsWithIds.put(R.id.tvUtilityAddReminder, 26);
        sViewsWithIds.put(R.id.tvUtilityMaintenanceParties, 27);
        sViewsWithIds.put(R.id.tvUtilityAddMaintenanceParty, 28);
        sViewsWithIds.put(R.id.tvUtilityMaintenanceTasks, 29);
        sViewsWithIds.put(R.id.tvUtilityAddMaintenanceTask, 30);
        sViewsWithIds.put(R.id.tvUtilityMaintenanceReport, 31);
        sViewsWithIds.put(R.id.tvUtilityTyreSection, 32);
        sViewsWithIds.put(R.id.tvUtilityTyreCompany, 33);
        sViewsWithIds.put(R.id.tvUtilityAddTyreCompany, 34);
        sViewsWithIds.put(R.id.tvUtilityTyres, 35);
        sViewsWithIds.put(R.id.tvUtilityAddTyre, 36);
        sViewsWithIds.put(R.id.tvUtilityTyreStatus, 37);
        sViewsWithIds.put(R.id.tvUtilityAddTyreStatus, 38);
        sViewsWithIds.put(R.id.tvUtilityAssignTyre, 39);
        sViewsWithIds.put(R.id.tvUtilityTyreStatistics, 40);
        sViewsWithIds.put(R.id.tvUtilityInsurances, 41);
        sViewsWithIds.put(R.id.tvUtilityAddInsurance, 42);
        sViewsWithIds.put(R.id.tvUtilityVendorSection, 43);
        sViewsWithIds.put(R.id.tvUtilityVendors, 44);
        sViewsWithIds.put(R.id.tvUtilityAddVendor, 45);
        sViewsWithIds.put(R.id.tvUtilityVehicleCompliance, 46);
        sViewsWithIds.put(R.id.tvUtilityDriverCompliance, 47);
        // The seven arrow ImageViews, one per collapsible section, are the first views passed to
        // the base, right after the local field count.
        sViewsWithIds.put(R.id.ivUtilityVehicleArrow, 48);
        sViewsWithIds.put(R.id.ivUtilityDriverArrow, 49);
        sViewsWithIds.put(R.id.ivUtilityTripArrow, 50);
        sViewsWithIds.put(R.id.ivUtilityFuelArrow, 51);
        sViewsWithIds.put(R.id.ivUtilityMaintenanceArrow, 52);
        sViewsWithIds.put(R.id.ivUtilityTyreArrow, 53);
        sViewsWithIds.put(R.id.ivUtilityVendorArrow, 54);
        // Rows mostly come in pairs of a header and the container of its entries. Slot 61 sits
        // between the trip and fuel pairs, and slot 68 has no header of its own in this map.
        sViewsWithIds.put(R.id.llUtilityVehicleHeader, 55);
        sViewsWithIds.put(R.id.llUtilityVehicleItems, 56);
        sViewsWithIds.put(R.id.llUtilityDriverHeader, 57);
        sViewsWithIds.put(R.id.llUtilityDriverItems, 58);
        sViewsWithIds.put(R.id.llUtilityTripHeader, 59);
        sViewsWithIds.put(R.id.llUtilityTripItems, 60);
        sViewsWithIds.put(R.id.llUtilityMaintenanceGroup, 61);
        sViewsWithIds.put(R.id.llUtilityFuelHeader, 62);
        sViewsWithIds.put(R.id.llUtilityFuelItems, 63);
        sViewsWithIds.put(R.id.llUtilityMaintenanceHeader, 64);
        sViewsWithIds.put(R.id.llUtilityMaintenanceItems, 65);
        sViewsWithIds.put(R.id.llUtilityTyreHeader, 66);
        sViewsWithIds.put(R.id.llUtilityTyreItems, 67);
        sViewsWithIds.put(R.id.llUtilityInsuranceItems, 68);
        sViewsWithIds.put(R.id.llUtilityVendorHeader, 69);
        sViewsWithIds.put(R.id.llUtilityVendorItems, 70);
    }

    /**
     * The root layout comes from slot 0 and is kept here because the base constructor takes no
     * argument for it.
     */
    public final LinearLayout mboundView0;
    // bit 0x1 the view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and puts the root in slot 0 and each view
     * whose id is in sViewsWithIds into its slot of a new 71-element array. The null means the
     * layout has no included layouts, and a view missing from the layout leaves its slot null.
     */
    public CustomUtilityNavigationViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, null, sViewsWithIds));
    }

    /**
     * Every argument after the count must line up with the base constructor's parameter list:
     * arrows 48-54, rows 55-70, then text slots 1-47 in order, with nulls wherever the base
     * declares a view this drawer lacks. A slot out of place shows up as a ClassCastException here
     * or as a listener on the wrong view.
     */
    private CustomUtilityNavigationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observable fields; the only one, index 0, is the view model
        // that setTyre registers and onFieldChange checks.
        super(bindingComponent, root, 1
                , (ImageView) bindings[48]
                , (ImageView) bindings[49]
                , (ImageView) bindings[50]
                , (ImageView) bindings[51]
                , (ImageView) bindings[52]
                , (ImageView) bindings[53]
                , (ImageView) bindings[54]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[57]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[59]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[61]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[64]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[66]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[69]
                , (LinearLayout) bindings[70]
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[20]
                , null
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[27]
                , null
                , (CustomTextView) bindings[28]
                , null
                , (CustomTextView) bindings[29]
                , (CustomTextView) bindings[30]
                , (CustomTextView) bindings[31]
                , (CustomTextView) bindings[32]
                , (CustomTextView) bindings[33]
                , null
                , (CustomTextView) bindings[34]
                , (CustomTextView) bindings[35]
                , null
                , (CustomTextView) bindings[36]
                , (CustomTextView) bindings[37]
                , (CustomTextView) bindings[38]
                , (CustomTextView) bindings[39]
                , null
                , null
                , (CustomTextView) bindings[40]
                , (CustomTextView) bindings[41]
                , (CustomTextView) bindings[42]
                , (CustomTextView) bindings[43]
                , (CustomTextView) bindings[44]
                , (CustomTextView) bindings[45]
                , (CustomTextView) bindings[46]
                , (CustomTextView) bindings[47]
                , null
                , null
                , null
                , null
                , null
                , null
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that was used to find the root, once the root has been taken from
        // its slot.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings attaches all click listeners;
        // without it no entry or header would respond.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The constructor's call
            // overwrites the initial -1 the same way.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // now, so several changes in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after setTyre or a
        // whole-object change until the next pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Registers the view model as observable field 0 so its change events reach onFieldChange, and
     * stores it in mTyre for onItemClick to read at click time. It then marks bit 0x1, reports
     * property 178 to listeners of this binding and asks for a rebind. A null argument drops the
     * registration, after which clicks do nothing.
     */
    @Override
    public void setTyre(DeviceViewModel Tyre) {
        // Registration comes before the field is replaced, so the change listener moves from the
        // old view model to the new one.
        updateRegistration(0, Tyre);
        this.mTyre = Tyre;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a bit set by another thread
        // while the listeners are being attached survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the view model when clicked, so they are set once, on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a tap on text1 fires ClickPositionListener(this, 1), which reports position
            // 1 to onItemClick and so reaches showDashboard(text1). Texts 2, 5, 8, 17, 22, 32 and
            // 43 get no listener and have no case in onItemClick.
            this.text1.setOnClickListener(new ClickPositionListener(this, 1));
            this.text3.setOnClickListener(new ClickPositionListener(this, 3));
            this.text4.setOnClickListener(new ClickPositionListener(this, 4));
            this.text6.setOnClickListener(new ClickPositionListener(this, 6));
            this.text7.setOnClickListener(new ClickPositionListener(this, 7));
            this.text9.setOnClickListener(new ClickPositionListener(this, 9));
            this.text10.setOnClickListener(new ClickPositionListener(this, 10));
            this.text11.setOnClickListener(new ClickPositionListener(this, 11));
            this.text12.setOnClickListener(new ClickPositionListener(this, 12));
            this.text13.setOnClickListener(new ClickPositionListener(this, 13));
            this.text14.setOnClickListener(new ClickPositionListener(this, 14));
            this.text15.setOnClickListener(new ClickPositionListener(this, 15));
            this.text16.setOnClickListener(new ClickPositionListener(this, 16));
            this.text18.setOnClickListener(new ClickPositionListener(this, 18));
            this.text19.setOnClickListener(new ClickPositionListener(this, 19));
            this.text20.setOnClickListener(new ClickPositionListener(this, 20));
            this.text21.setOnClickListener(new ClickPositionListener(this, 21));
            this.text23.setOnClickListener(new ClickPositionListener(this, 23));
            this.text24.setOnClickListener(new ClickPositionListener(this, 24));
            this.text25.setOnClickListener(new ClickPositionListener(this, 25));
            this.text26.setOnClickListener(new ClickPositionListener(this, 26));
            this.text27.setOnClickListener(new ClickPositionListener(this, 27));
            this.text28.setOnClickListener(new ClickPositionListener(this, 28));
            this.text29.setOnClickListener(new ClickPositionListener(this, 29));
            this.text30.setOnClickListener(new ClickPositionListener(this, 30));
            this.text31.setOnClickListener(new ClickPositionListener(this, 31));
            this.text33.setOnClickListener(new ClickPositionListener(this, 33));
            this.text34.setOnClickListener(new ClickPositionListener(this, 34));
            this.text35.setOnClickListener(new ClickPositionListener(this, 35));
            this.text36.setOnClickListener(new ClickPositionListener(this, 36));
            this.text37.setOnClickListener(new ClickPositionListener(this, 37));
            this.text38.setOnClickListener(new ClickPositionListener(this, 38));
            this.text39.setOnClickListener(new ClickPositionListener(this, 39));
            this.text40.setOnClickListener(new ClickPositionListener(this, 40));
            this.text41.setOnClickListener(new ClickPositionListener(this, 41));
            this.text42.setOnClickListener(new ClickPositionListener(this, 42));
            this.text44.setOnClickListener(new ClickPositionListener(this, 44));
            this.text45.setOnClickListener(new ClickPositionListener(this, 45));
            this.text46.setOnClickListener(new ClickPositionListener(this, 46));
            this.text47.setOnClickListener(new ClickPositionListener(this, 47));
            // Headers use positions 100 to 106 so they never clash with an entry's number.
            // onItemClick pairs each with a container and an arrow; for example row0's 100 toggles
            // row1 with icon1.
            this.row0.setOnClickListener(new ClickPositionListener(this, 100));
            this.row2.setOnClickListener(new ClickPositionListener(this, 101));
            this.row4.setOnClickListener(new ClickPositionListener(this, 102));
            this.row7.setOnClickListener(new ClickPositionListener(this, 103));
            this.row9.setOnClickListener(new ClickPositionListener(this, 104));
            this.row11.setOnClickListener(new ClickPositionListener(this, 105));
            this.row14.setOnClickListener(new ClickPositionListener(this, 106));
        }
    }

    /**
     * Positions below 100 are entries (the number of their text), from 100 on section headers.
     * Nothing happens before a view model is set.
     */
    @Override
    public final void onItemClick(int pos, View view) {
        // Read once into a local, so the whole dispatch uses the view model that was set when the
        // click arrived, even if setTyre runs again meanwhile.
        DeviceViewModel viewModel = mTyre;
        // This is the case before setTyre is first called or after it is called with null.
        if (viewModel == null) {
            return;
        }
        // A position with no case, such as 2, does nothing. Each entry passes its own text view,
        // the one that carries its listener, to the view model.
        switch (pos) {
            case 1:
                viewModel.showDashboard(this.text1);
                break;
            case 3:
                viewModel.showVehicles(this.text3);
                break;
            case 4:
                viewModel.showAddVehicle(this.text4);
                break;
            case 6:
                viewModel.showDrivers(this.text6);
                break;
            case 7:
                viewModel.showAddDriver(this.text7);
                break;
            case 9:
                viewModel.showTrips(this.text9);
                break;
            case 10:
                viewModel.showAddTrip(this.text10);
                break;
            case 11:
                viewModel.showRoutes(this.text11);
                break;
            case 12:
                viewModel.showAddRoute(this.text12);
                break;
            case 13:
                viewModel.showTripReport(this.text13);
                break;
            case 14:
                viewModel.showAutomatedTripReport(this.text14);
                break;
            case 15:
                viewModel.showAdvancedAutomatedTripReport(this.text15);
                break;
            case 16:
                viewModel.showAutomatedTripSetting(this.text16);
                break;
            case 18:
                viewModel.showFuelEntries(this.text18);
                break;
            case 19:
                viewModel.showAddFuelEntry(this.text19);
                break;
            case 20:
                viewModel.showFuelExpenseReport(this.text20);
                break;
            case 21:
                viewModel.showFuelAverageReport(this.text21);
                break;
            case 23:
                viewModel.showMaintenanceList(this.text23);
                break;
            case 24:
                viewModel.showAddMaintenance(this.text24);
                break;
            case 25:
                viewModel.showReminders(this.text25);
                break;
            case 26:
                viewModel.showAddReminder(this.text26);
                break;
            case 27:
                viewModel.showMaintenanceParties(this.text27);
                break;
            case 28:
                viewModel.showAddMaintenanceParty(this.text28);
                break;
            case 29:
                viewModel.showMaintenanceTasks(this.text29);
                break;
            case 30:
                viewModel.showAddMaintenanceTask(this.text30);
                break;
            case 31:
                viewModel.showMaintenanceReport(this.text31);
                break;
            case 33:
                viewModel.showTyreCompanies(this.text33);
                break;
            case 34:
                viewModel.showAddTyreCompany(this.text34);
                break;
            case 35:
                viewModel.showTyres(this.text35);
                break;
            case 36:
                viewModel.showAddTyre(this.text36);
                break;
            case 37:
                viewModel.showTyreStatus(this.text37);
                break;
            case 38:
                viewModel.showAddTyreStatus(this.text38);
                break;
            case 39:
                viewModel.showAssignTyre(this.text39);
                break;
            case 40:
                viewModel.showTyreStatistics(this.text40);
                break;
            case 41:
                viewModel.showInsurances(this.text41);
                break;
            case 42:
                viewModel.showAddInsurance(this.text42);
                break;
            case 44:
                viewModel.showVendors(this.text44);
                break;
            case 45:
                viewModel.showAddVendor(this.text45);
                break;
            case 46:
                viewModel.showVehicleComplianceReport(this.text46);
                break;
            case 47:
                viewModel.showDriverComplianceReport(this.text47);
                break;
            // The seven headers toggle containers row1, row3, row5, row8, row10, row12 and row15
            // with arrows icon1 to icon7; row6 and row13 are never toggled here. A new section
            // needs a position here, a listener in executeBindings and matching views from the
            // base.
            case 100:
                viewModel.toggleSection(this.row1, this.icon1);
                break;
            case 101:
                viewModel.toggleSection(this.row3, this.icon2);
                break;
            case 102:
                viewModel.toggleSection(this.row5, this.icon3);
                break;
            case 103:
                viewModel.toggleSection(this.row8, this.icon4);
                break;
            case 104:
                viewModel.toggleSection(this.row10, this.icon5);
                break;
            case 105:
                viewModel.toggleSection(this.row12, this.icon6);
                break;
            case 106:
                viewModel.toggleSection(this.row15, this.icon7);
                break;
        }
    }
}
