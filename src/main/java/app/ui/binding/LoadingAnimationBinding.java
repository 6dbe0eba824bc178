/*
 * Binds a loading layout with a Lottie animation view, a container and a ProgressBar. The
 * container and progress bar are kept as final fields, and a LoadMoreListener is supplied through
 * the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.alarm.listeners.LoadMoreListener;

public abstract class LoadingAnimationBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;

    public LoadMoreListener viewModel;

    public LoadingAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LottieAnimationView loader, LinearLayout layoutVehicleReportRecylerView,
                                      ProgressBar pbProgressIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        // layoutContent holds layoutVehicleReportRecylerView, and progressBar holds
        // pbProgressIndicator.
        this.layoutContent = layoutVehicleReportRecylerView;
        this.progressBar = pbProgressIndicator;
    }

    public abstract void setViewModel(LoadMoreListener viewModel);

}
