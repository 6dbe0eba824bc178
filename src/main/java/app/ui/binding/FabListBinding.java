/*
 * Binds a list screen that has an add button, a coordinator layout, a recycler view and two
 * spinners. It carries a location-sharing presenter as the one variable the layout reads. The
 * constructor stores six of its seven views, renaming several of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.monitor.viewmodel.LocationSharingPresenter;

public abstract class FabListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final Spinner filterSpinner;

  /**
   * Starts null and is supplied only through setHandler.
   */
  @Bindable
  public LocationSharingPresenter handler;

  /**
   * tvNoItemMessage is accepted but not stored. The empty state can only be reached as the
   * container layout.
   */
  public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, LinearLayout container, CoordinatorLayout layoutFob,
      RecyclerView recyclerView, Spinner sortSpinner, Spinner vehicleSpinner,
      TextView tvNoItemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Four fields are renamed from their arguments: addButton is fabAdd, emptyView is container,
    // coordinator is layoutFob and filterSpinner is vehicleSpinner.
    this.addButton = fabAdd;
    this.emptyView = container;
    this.coordinator = layoutFob;
    this.recyclerView = recyclerView;
    this.sortSpinner = sortSpinner;
    this.filterSpinner = vehicleSpinner;
  }

  public abstract void setHandler(@Nullable LocationSharingPresenter handler);
}
