/*
 * Abstract data-binding holder for a TalnoNex editing form. It exposes add, delete and save
 * buttons, a name editor, a map button, a container, four spinners, an input layout and a title.
 * It also holds a TalnoNexModel and a TalnoNexViewModel as binding variables. The constructor also
 * receives several LinearLayout rows that get no field, so only the listed widgets are reachable
 * from the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.TalnoNexModel;

import app.trip.report.TalnoNexViewModel;

abstract public class TalnoNexFormBinding extends ViewDataBinding {
    public final android.widget.Button addButton;
    public final android.widget.Button deleteButton;
    public final android.widget.Button saveButton;
    public final com.dorrimex.elvadex.common.views.CustomEditText nameEditText;
    public final android.widget.ImageButton mapButton;
    public final android.widget.RelativeLayout container;
    public final android.widget.Spinner typeSpinner;
    public final android.widget.Spinner zoneSpinner;
    public final android.widget.Spinner statusSpinner;
    public final android.widget.Spinner directionSpinner;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final android.widget.TextView titleText;
    /**
     * talnoNex has no m prefix while mViewModel does; both are null until set.
     */
    public TalnoNexModel talnoNex;
    public TalnoNexViewModel mViewModel;

    /**
     * The seven LinearLayout parameters between mapButton and container are positional
     * placeholders for layout rows. They must still be passed, in order, for the later arguments
     * to line up.
     */
    public TalnoNexFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button addButton,
        android.widget.Button deleteButton,
        android.widget.Button saveButton,
        com.dorrimex.elvadex.common.views.CustomEditText nameEditText,
        android.widget.ImageButton mapButton,
        android.widget.LinearLayout alertBox1,
        android.widget.LinearLayout alertDate1,
        android.widget.LinearLayout alertDate2,
        android.widget.LinearLayout alertTime1,
        android.widget.LinearLayout alertTime2,
        android.widget.LinearLayout bottomSeperator10,
        android.widget.LinearLayout bottomSeperator8,
        android.widget.RelativeLayout container,
        android.widget.Spinner typeSpinner,
        android.widget.Spinner zoneSpinner,
        android.widget.Spinner statusSpinner,
        android.widget.Spinner directionSpinner,
        com.google.android.material.textfield.TextInputLayout inputLayout,
        android.widget.TextView titleText) {
        // ViewDataBinding is initialised first with the component, root and observable field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.nameEditText = nameEditText;
        this.mapButton = mapButton;
        this.container = container;
        // The four spinners are stored in argument order: type, zone, status, then direction.
        this.typeSpinner = typeSpinner;
        this.zoneSpinner = zoneSpinner;
        this.statusSpinner = statusSpinner;
        this.directionSpinner = directionSpinner;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
    }
    /**
     * Abstract setters; the subclass implements storage and rebinding.
     */
    public abstract void setTalnoNex(TalnoNexModel talnoNex);
    public abstract void setViewModel(TalnoNexViewModel viewModel);
}
