/*
 * Abstract data-binding base for an expired-asset dialog with a close button, a spinner and four
 * detail text views. It holds an ExpiredAssetHandler and an ExpiredAssetTrackerModel, which
 * subclasses receive through setHandler and setExpiredAsset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shared.host.ExpiredAssetHandler;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

public abstract class ExpiredAssetBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Spinner spinner;

  public final TextView tvCurrentPlan;

  public final TextView tvCurrentPlanExpiryDate;

  public final TextView tvImei;

  public final TextView tvTrackerName;

  public ExpiredAssetHandler mHandler;

  public ExpiredAssetTrackerModel mExpiredAsset;

  /**
   * Fields are filled from parameters with other names: nameText fills tvCurrentPlan, typeText
   * fills tvCurrentPlanExpiryDate, dateText fills tvImei and statusText fills tvTrackerName.
   * Reordering these arguments therefore changes which view each field points at. The label views
   * and extraLabelText are not kept.
   */
  public ExpiredAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Spinner spinner, TextView nameText, TextView typeText,
      TextView nameLabelText, TextView typeLabelText, TextView dateText, TextView dateLabelText,
      TextView statusLabelText, TextView statusText, TextView extraLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.spinner = spinner;
    this.tvCurrentPlan = nameText;
    this.tvCurrentPlanExpiryDate = typeText;
    this.tvImei = dateText;
    this.tvTrackerName = statusText;
  }

  public abstract void setHandler(ExpiredAssetHandler handler);

  public abstract void setExpiredAsset(ExpiredAssetTrackerModel expiredAsset);
}
