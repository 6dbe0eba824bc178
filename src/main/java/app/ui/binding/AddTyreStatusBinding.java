/*
 * Abstract data-binding base for a tyre status row. It keeps the card, an image button and the
 * tyre name and status value texts. It also holds an AddTyreStatusModel and a TyreStatusListener,
 * which subclasses receive through setTyreStatus and setHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tyre.status.listener.TyreStatusListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

public abstract class AddTyreStatusBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton button;

  public final CustomTextView tyreNameText;

  public final CustomTextView statusText;

  public AddTyreStatusModel tyreStatus;

  public TyreStatusListener mHandler;

  /**
   * The first three arguments go to ViewDataBinding. imageView6, imageView7 and the two
   * ...TextView labels are accepted to match the layout but are not kept.
   */
  public AddTyreStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton button, ImageView imageView6, ImageView imageView7,
      CustomTextView tyreNameText, CustomTextView tyreNameTextView, CustomTextView statusText,
      CustomTextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.button = button;
    this.tyreNameText = tyreNameText;
    this.statusText = statusText;
  }

  public abstract void setTyreStatus(AddTyreStatusModel tyreStatus);

  public abstract void setHandler(TyreStatusListener handler);
}
