/*
 * Base for view models that need their host activity. It holds the activity weakly and builds a
 * ViewModelComponent from the application's AppComponent. The constructor builds the component but
 * injects nothing itself.
 */
package app.base;

import android.content.Context;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.lang.ref.WeakReference;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentManager;

/**
 * to access host activity from a view model
 */
public abstract class BaseActivityViewModel extends BaseObservable {
    /**
     * Weak so a view model that outlives its screen does not keep it alive. get() returns null
     * once the activity is collected; getContext then returns null and the fragment-manager
     * accessors throw.
     */
    public WeakReference<AppCompatActivity> activityRef;

    public ViewModelComponent component;

    public AppCompatActivity getActivity() {
        return activityRef.get();
    }

    public BaseActivityViewModel(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
        component = ViewModelInjector.builder()
                .appComponent(((ElvadexApplication) activity.getApplicationContext()).appComponent)
                .build();
    }

    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public Context getContext() {
        return getActivity();
    }

    public FragmentManager getFragmentManager() {
        return getSupportFragmentManager();
    }
}
