package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.lang.ref.WeakReference;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentViewModel extends BaseObservable {

    /**
     * Held weakly; getFragment and every helper using it fail once the fragment has been
     * collected.
     */
    public WeakReference<Fragment> fragmentRef;

    public Fragment getFragment() {
        return fragmentRef.get();
    }

    public FragmentViewModel(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        // getContext goes through fragmentRef, so the reference must be set on the line above
        // before the component is built.
        component = DaggerAppComponent.builder()
                .appComponent(ElvadexApplication.getInstance(getContext()).appComponent)
                .build();
    }

    public FragmentActivity getActivity() {
        return getFragment().getActivity();
    }

    public FragmentManager getChildFragmentManager() {
        return getFragment().getChildFragmentManager();
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragment().getActivity().getSupportFragmentManager();
    }

    public FragmentViewModelComponent component;

    public Context getContext() {
        return getFragment().getContext();
    }

    /*
     * The names the presenters use for the accessors above.
     */

    public FragmentActivity getActivityContext() {
        return getActivity();
    }

    /**
     * The manager the presenters show their dialogs in: the fragment's own child manager, so a
     * dialog finds the fragment as its parent.
     */
    public FragmentManager getFragmentManager() {
        return getChildFragmentManager();
    }
}
