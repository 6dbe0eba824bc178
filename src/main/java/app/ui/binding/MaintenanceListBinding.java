/*
 * Abstract binding holder for a maintenance list screen. It exposes add and edit floating action
 * buttons, the RecyclerView and eight labels. It also carries a MaintenancePresenter and a
 * MaintenanceListModel declared for two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.maintenance.details.MaintenancePresenter;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.models.MaintenanceListModel;

public abstract class MaintenanceListBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final FloatingActionButton editButton;
    public final RecyclerView list;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;

    /**
     * Both variables are public and not written anywhere in this class; setPresenter and
     * setMaintenance are left to subclasses.
     */
    public MaintenancePresenter mPresenter;
    public MaintenanceListModel mMaintenance;

    public MaintenanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fabAdd, FloatingActionButton fabEdit, RecyclerView rvMaintenList,
            TextView tvMaintenTitle, TextView tvMaintenAction, TextView tvVehicleName,
            TextView tvVehicleNo, TextView tvMaintenDueDate, TextView tvExpDueDate,
            TextView tvDefaultTitle, TextView tvDefaultNull, TextView tvMaintenanceLeft,
            TextView tvMaintenLeft, TextView tvTitle, TextView tvEmpty, TextView tvExpiryLeft,
            TextView tvExpLeft, TextView textView15, TextView textView16) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = fabAdd;
        this.editButton = fabEdit;
        this.list = rvMaintenList;
        // The constructor takes sixteen text views in consecutive pairs, and labelOne to
        // labelEight keep the first of each pair: tvMaintenTitle, tvVehicleName, tvMaintenDueDate,
        // tvDefaultTitle, tvMaintenanceLeft, tvTitle, tvExpiryLeft and textView15.
        this.labelOne = tvMaintenTitle;
        this.labelTwo = tvVehicleName;
        this.labelThree = tvMaintenDueDate;
        this.labelFour = tvDefaultTitle;
        this.labelFive = tvMaintenanceLeft;
        this.labelSix = tvTitle;
        this.labelSeven = tvExpiryLeft;
        this.labelEight = textView15;
    }

    public abstract void setPresenter(MaintenancePresenter presenter);

    public abstract void setMaintenance(MaintenanceListModel maintenance);
}
