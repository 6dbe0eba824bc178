package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.vehicle.group.ui.ManageVehicleGroupsPresenter;

/**
 * Binds a vehicle-group list. It keeps an add button, a container, a recycler view and a shimmer
 * frame as fields, and carries a group presenter for the layout. The constructor stores four of
 * its five views.
 */
public abstract class ShimmerListBinding9 extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Starts null and is supplied only through setHandler.
   */
  @Bindable
  public ManageVehicleGroupsPresenter handler;

  /**
   * tvNoItemMessage is dropped. addButton holds fabAdd, and the other three fields keep their
   * argument names.
   */
  public ShimmerListBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, LinearLayout container, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, TextView tvNoItemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = fabAdd;
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setHandler(@Nullable ManageVehicleGroupsPresenter handler);
}
