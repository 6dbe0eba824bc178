/*
 * Abstract data binding for a list screen with a shimmer placeholder. The constructor keeps the
 * container as llNoRecords, the recycler view and the shimmer layout as public fields, and does
 * not store the empty text view. A RemovedVehicleAssetListPresenter is supplied through the
 * abstract setViewModel, which accepts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.ticket.RemovedVehicleAssetListPresenter;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding11 extends ViewDataBinding {

    public final LinearLayout llNoRecords;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerContainer;

    public ShimmerListBinding11(Object object, View view, int i, LinearLayout container, RecyclerView recycler_view, ShimmerFrameLayout shimmer_layout, TextView item_empty_text) {
        super(object, view, i);
        this.llNoRecords = container;
        this.recyclerView = recycler_view;
        this.shimmerContainer = shimmer_layout;
    }

    public abstract void setViewModel(@Nullable RemovedVehicleAssetListPresenter viewModel);

}
