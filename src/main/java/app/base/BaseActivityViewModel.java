package app.base;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.lang.ref.WeakReference;

/**
 * to access host activity from a view model
 */
public abstract class BaseActivityViewModel extends b.l.a_2 {
    /**
     * Held weakly so the view model does not keep a destroyed activity alive; getActivity can
     * return null after that.
     */
    public WeakReference<b.b.c.l_2> activityRef;

    public ViewModelComponent component;

    public b.b.c.l_2 getActivity() {
        return activityRef.get();
    }

    public BaseActivityViewModel(b.b.c.l_2 activity) {
        activityRef = new WeakReference<>(activity);
        component = DaggerViewModelComponent.builder()
                .appComponent(((ElvadexApplication) activity.getApplicationContext()).appComponent)
                .build();
    }

    public b.n.a.i_2 getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }
}
