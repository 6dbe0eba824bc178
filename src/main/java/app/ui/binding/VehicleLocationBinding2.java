package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import app.monitor.viewmodel.TrackVehiclePresenter;

/**
 * Binds a vehicle-location screen. It keeps a scroll view, buttons, a checkbox, a header and a
 * nested toolbar binding as fields, and carries a favourite flag, a location model and a tracking
 * presenter as layout variables. The constructor stores eight of its nine arguments. The three
 * abstract setters supply the variables.
 */
public abstract class VehicleLocationBinding2 extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as a binding rather than a View, so the toolbar's own views are reached through that
   * object's fields.
   */
  @NonNull
  public final VehicleLocationBinding toolbar;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Boxed, so it can be null as well as true or false. It starts null until setFavorite is called.
   */
  @Bindable
  public Boolean favorite;

  @Bindable
  public VehicleLocationModel vehicleLocation;

  /**
   * Starts null and is supplied through setDetailsHandler.
   */
  @Bindable
  public TrackVehiclePresenter detailsHandler;

  /**
   * layoutHeader is accepted but not stored. scrollView holds nestedScrollView and actionButton
   * holds detailsButton.
   */
  public VehicleLocationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, Button detailsButton, CheckBox checkbox,
      FloatingActionButton fab, ImageButton backButton, VehicleLocationBinding toolbar,
      LinearLayout layoutHeader, CustomTextView tvTitle, TextView tvHeaderSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = nestedScrollView;
    this.actionButton = detailsButton;
    this.checkBox = checkbox;
    this.fab = fab;
    this.backButton = backButton;
    this.toolbar = toolbar;
    // titleText is a CustomTextView while subtitleText is a plain TextView, matching the argument
    // types.
    this.titleText = tvTitle;
    this.subtitleText = tvHeaderSubtitle;
  }

  public abstract void setFavorite(@Nullable Boolean favorite);

  public abstract void setVehicleLocation(@Nullable VehicleLocationModel vehicleLocation);

  /**
   * Null is allowed for all three variables.
   */
  public abstract void setDetailsHandler(@Nullable TrackVehiclePresenter detailsHandler);
}
