/*
 * Binds a trip schedule day selector card. The card, seven chips, a remove button, their ChipGroup
 * and a title view are kept as final fields, and the separator icon is dropped. The owner marker
 * and the schedule model are supplied through abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import app.tripreport.automated.ReportFilterMarker;

public abstract class TripScheduleBinding extends ViewDataBinding {
  public final CardView cardView;

  public final Chip chipOne;

  public final Chip chipTwo;

  public final Chip chipThree;

  public final Chip chipFour;

  public final Chip chipFive;

  public final Chip chipSix;

  public final Chip chipSeven;

  public final ImageButton removeButton;

  public final ChipGroup chipGroup;

  public final CustomTextView titleView;

  public ReportFilterMarker mOwner;

  public AddUpdateTripScheduleModel tripSchedule;

  public TripScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Chip chipFriday, Chip chipSaturday, Chip chipSunday, Chip chipThursday,
      Chip chipTuesday, Chip chipWednesday, Chip chipMonday, ImageButton btnRemoveNewReportFilter,
      ImageView ivSeparator, ChipGroup chipGroup, CustomTextView tvSelectedDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Chips are numbered by argument position, not by weekday: chipOne holds chipFriday, chipTwo
    // chipSaturday, chipThree chipSunday, chipFour chipThursday, chipFive chipTuesday, chipSix
    // chipWednesday and chipSeven chipMonday.
    this.chipOne = chipFriday;
    this.chipTwo = chipSaturday;
    this.chipThree = chipSunday;
    this.chipFour = chipThursday;
    this.chipFive = chipTuesday;
    this.chipSix = chipWednesday;
    this.chipSeven = chipMonday;
    // removeButton and titleView are assigned without "this." because no parameter shares their
    // names.
    removeButton = btnRemoveNewReportFilter;
    this.chipGroup = chipGroup;
    titleView = tvSelectedDay;
  }

  public abstract void setOwner(ReportFilterMarker owner);

  public abstract void setTripSchedule(AddUpdateTripScheduleModel tripSchedule);
}
