package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.GeoFenceReportModel;

/**
 * Geofence report card binding with no handler; it only displays the model.
 */
public abstract class GeoFenceReportBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView nameText;

  public final CustomTextView areaText;

  public final CustomTextView timeText;

  public final CustomTextView speedText;

  public final CustomTextView durationText;

  public GeoFenceReportModel geoFenceReport;

  /**
   * Five icons and five label texts are accepted but not stored; each value text precedes its
   * label of the same type.
   */
  public GeoFenceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, CustomTextView nameText, CustomTextView nameTextView,
      CustomTextView areaText, CustomTextView areaTextView, CustomTextView timeText,
      CustomTextView timeTextView, CustomTextView speedText, CustomTextView speedTextView,
      CustomTextView durationText, CustomTextView durationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
    this.areaText = areaText;
    this.timeText = timeText;
    this.speedText = speedText;
    this.durationText = durationText;
  }

  public abstract void setGeoFenceReport(GeoFenceReportModel geoFenceReport);
}
