/*
 * Abstract data-binding base for a card with delete and edit buttons and name, distance and status
 * value texts. It holds an AutomatedTripMarker handler and a TalnoNexModel, which subclasses
 * receive through setHandler and setTalnoNex.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tripreport.automated.AutomatedTripMarker;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TalnoNexModel;

public abstract class TalnoNexBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton deleteButton;

  public final ImageButton editButton;

  public final CustomTextView nameText;

  public final CustomTextView distanceText;

  public final CustomTextView statusText;

  /**
   * Both public fields carry no change notification in this class, so assigning them directly
   * triggers no rebind here.
   */
  public AutomatedTripMarker mHandler;

  public TalnoNexModel mTalnoNex;

  /**
   * The first three arguments go to ViewDataBinding. Only the card, both buttons and the three
   * value texts are stored; endIcon, endLabelIcon, startIcon and the three ...Label text views are
   * passed only to match the layout's view order.
   */
  public TalnoNexBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton deleteButton, ImageButton editButton, ImageView endIcon,
      ImageView endLabelIcon, ImageView startIcon, CustomTextView nameText,
      CustomTextView nameTextLabel, CustomTextView distanceText, CustomTextView distanceTextLabel,
      CustomTextView statusText, CustomTextView statusTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.nameText = nameText;
    this.distanceText = distanceText;
    this.statusText = statusText;
  }

  public abstract void setHandler(AutomatedTripMarker handler);

  public abstract void setTalnoNex(TalnoNexModel talnoNex);
}
