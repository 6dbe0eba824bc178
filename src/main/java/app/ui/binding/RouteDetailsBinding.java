/*
 * Abstract data-binding holder for a route details view. It keeps a container and five value text
 * views for name, start, end, distance and status, and holds a RouteModel and a
 * RouteDetailsPresenter as binding variables. The constructor interleaves label views with the
 * values and stores only the values.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.RouteModel;

import app.trip.report.RouteDetailsPresenter;

abstract public class RouteDetailsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView nameText;
    public final android.widget.TextView startText;
    public final android.widget.TextView endText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView statusText;
    /**
     * Null until set through the abstract setters.
     */
    public RouteModel mRoute;
    public RouteDetailsPresenter mViewModel;

    /**
     * Positional TextView arguments alternate value and label, so the call must follow the layout
     * order exactly.
     */
    public RouteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container,
        android.widget.TextView nameText,
        android.widget.TextView label1,
        android.widget.TextView startText,
        android.widget.TextView label2,
        android.widget.TextView endText,
        android.widget.TextView label3,
        android.widget.TextView distanceText,
        android.widget.TextView label4,
        android.widget.TextView statusText,
        android.widget.TextView label5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.startText = startText;
        this.endText = endText;
        this.distanceText = distanceText;
        this.statusText = statusText;
    }
    /**
     * Abstract setters; the subclass decides how the route and presenter reach the views.
     */
    public abstract void setRoute(RouteModel Route);
    public abstract void setViewModel(RouteDetailsPresenter viewModel);
}
