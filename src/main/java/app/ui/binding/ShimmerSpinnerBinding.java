/*
 * Abstract binding holder for a support case list. It keeps a new-case button, heading and filter
 * layouts, the case RecyclerView with a shimmer placeholder and three filter spinners. A
 * CaseListPresenter variable is declared for setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import support.dashboard.presenter.CaseListPresenter;

public abstract class ShimmerSpinnerBinding extends ViewDataBinding {

    public final Button button;
    public final LinearLayout layoutOne;
    public final LinearLayout emptyView;
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmerLayout;
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final Spinner spinnerThree;

    public CaseListPresenter presenter;

    public ShimmerSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNewCase, LinearLayout llHeading, LinearLayout llFilters,
            RecyclerView rvCaseList, ShimmerFrameLayout sflShimmer, Spinner sCaseStatus,
            Spinner sCaseType, Spinner sFodrStatus, TextView tvDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = btnNewCase;
        this.layoutOne = llHeading;
        // emptyView holds llFilters, the filter-row layout, while layoutOne holds llHeading.
        this.emptyView = llFilters;
        this.list = rvCaseList;
        this.shimmerLayout = sflShimmer;
        // spinnerOne, spinnerTwo and spinnerThree are the case-status, case-type and sFodrStatus
        // spinners, in that order.
        this.spinnerOne = sCaseStatus;
        this.spinnerTwo = sCaseType;
        this.spinnerThree = sFodrStatus;
    }

    public abstract void setPresenter(CaseListPresenter presenter);
}
