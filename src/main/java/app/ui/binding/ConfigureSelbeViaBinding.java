/*
 * Exposes the card, title, unit and value text views of a sensor-configuration card, together with
 * a model and a listener that a concrete subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.sensor.listener.ConfigSensorListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;

public abstract class ConfigureSelbeViaBinding extends ViewDataBinding {
  public final CardView cardView;
  public final CustomTextView titleText;
  public final CustomTextView unitText;
  public final CustomTextView valueText;
  /**
   * Both variables start null, because the constructor never assigns them. The abstract setters
   * are the only declared way to fill them.
   */
  public ConfigureSelbeViaModel mConfigSelbeVia;
  public ConfigSensorListener mViewModel;

  public ConfigureSelbeViaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView childOne, ImageView childTwo,
      CustomTextView footerText, CustomTextView footerText2, CustomTextView titleText,
      CustomTextView titleText2, CustomTextView unitText, CustomTextView unitText2) {
    // The parent is initialised first, and then only four of the received views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.valueText = footerText;
    this.unitText = unitText;
  }

  /**
   * The listener is held in the public mViewModel field.
   */
  public abstract void setViewModel(ConfigSensorListener viewModel);

  public abstract void setConfigSelbeVia(ConfigureSelbeViaModel configSelbeVia);
}
