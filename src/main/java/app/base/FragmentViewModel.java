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
        component = DaggerFragmentViewModelComponent.builder()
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
}
