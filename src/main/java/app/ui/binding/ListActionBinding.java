/*
 * Binds a renewal list screen. It keeps a retry button, a recycler view and four text views,
 * including the total-price view, and carries a plan price calculator as the layout's handler. The
 * constructor stores six of eleven views, all under their own names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.renewal.expired.PlanPriceCalculator;

public abstract class ListActionBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Starts null. The matching setter is called setHandler, without the m prefix.
   */
  @Bindable
  public PlanPriceCalculator mHandler;

  /**
   * layoutRenew, tvError, tvHeader, tvPriceLabel and tvPlanPrice are accepted but not kept, so
   * tvTotalPrice is the only price view reachable here.
   */
  public ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, RelativeLayout layoutRenew, RecyclerView recyclerView, TextView tvEmpty,
      TextView tvError, TextView tvTitle, TextView tvSubtitle, TextView tvHeader,
      TextView tvTotalPrice, TextView tvPriceLabel, TextView tvPlanPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setHandler(@Nullable PlanPriceCalculator handler);
}
