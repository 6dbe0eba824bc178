/*
 * Exposes only the RecyclerView of a sensor-report list, and takes a SensorReportListPresenter
 * through bindItems.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fuel.report.SensorReportListPresenter;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RecyclerView recyclerView) {
        // The LinearLayout argument is not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * No field here backs the presenter, so the subclass decides where it is held.
     */
    public abstract void bindItems(SensorReportListPresenter aItems);
}
