/*
 * Abstract data-binding holder for a list screen with a RecyclerView, a no-records area and a
 * shimmer placeholder, bound to a ViewMelveZaListPresenter through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.ticket.ViewMelveZaListPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding3 extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final LinearLayout llNoRecords;
   public final ShimmerFrameLayout shimmerContainer;

   public ShimmerListBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView shimmerList) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      // llNoRecords holds the view passed as rootLayout, and the shimmerList text view is not
      // stored.
      this.llNoRecords = rootLayout;
      this.shimmerContainer = shimmerLayout;
   }

   public abstract void setViewModel(ViewMelveZaListPresenter viewModel);
}
