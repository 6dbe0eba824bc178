/*
 * Abstract data-binding holder for a utility dashboard made of six section layouts, for documents,
 * vehicles, drivers, tyres, routes and alerts. It binds five variables: three DocumentCountModel
 * counts for expired, expiring and valid items, a UtilityDashboardModel and a DashboardViewModel.
 * Each variable is assigned through its own abstract setter, so the subclass decides how each one
 * updates the sections.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.DocumentCountModel;
import com.dorrimex.elvadex.models.UtilityDashboardModel;

import app.fleet.core.ui.dashboard.DashboardViewModel;

abstract public class UtilityDashboardBinding extends ViewDataBinding {
    public final android.widget.LinearLayout documentsLayout;
    public final android.widget.LinearLayout vehiclesLayout;
    public final android.widget.LinearLayout driversLayout;
    public final android.widget.LinearLayout tyresLayout;
    public final android.widget.LinearLayout routesLayout;
    public final android.widget.LinearLayout alertsLayout;
    /**
     * The three counts share one type and differ only by field, so the expired, expiring and valid
     * setters must each receive the matching model.
     */
    public DocumentCountModel mExpiredCount;
    public DocumentCountModel mExpiringCount;
    public UtilityDashboardModel mDashboard;
    public DocumentCountModel mValidCount;
    public DashboardViewModel mViewModel;

    /**
     * The six section layouts are positional and all share one type, so the order at the call site
     * decides which section each field refers to.
     */
    public UtilityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout documentsLayout,
        android.widget.LinearLayout vehiclesLayout,
        android.widget.LinearLayout driversLayout,
        android.widget.LinearLayout tyresLayout,
        android.widget.LinearLayout routesLayout,
        android.widget.LinearLayout alertsLayout) {
        // ViewDataBinding is initialised first with the component, root and observable field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.documentsLayout = documentsLayout;
        this.vehiclesLayout = vehiclesLayout;
        this.driversLayout = driversLayout;
        this.tyresLayout = tyresLayout;
        this.routesLayout = routesLayout;
        this.alertsLayout = alertsLayout;
    }
    /**
     * Each of the five setters is abstract, so the storage and rebinding for each variable come
     * from the subclass.
     */
    public abstract void setExpiredCount(DocumentCountModel ExpiredCount);
    public abstract void setExpiringCount(DocumentCountModel ExpiringCount);
    public abstract void setDashboard(UtilityDashboardModel Dashboard);
    public abstract void setValidCount(DocumentCountModel ValidCount);
    public abstract void setViewModel(DashboardViewModel viewModel);
}
