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

/**
 * Holds the views for a list screen with a floating add button, sort and vehicle spinners, and the
 * list itself.
 */
public abstract class FabListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final Spinner vehicleSpinner;

  @Bindable
  public LocationSharingPresenter mHandler;

  /**
   * layoutFob is stored as coordinatorLayout and fabAdd as addButton. tvNoItemMessage is accepted
   * but never kept.
   */
  public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, LinearLayout container, CoordinatorLayout layoutFob,
      RecyclerView recyclerView, Spinner sortSpinner, Spinner vehicleSpinner,
      TextView tvNoItemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = fabAdd;
    this.container = container;
    this.coordinatorLayout = layoutFob;
    this.recyclerView = recyclerView;
    this.sortSpinner = sortSpinner;
    this.vehicleSpinner = vehicleSpinner;
  }

  /**
   * Nullable. The location sharing presenter is the only bindable variable in this binding.
   */
  public abstract void setHandler(@Nullable LocationSharingPresenter handler);
}
