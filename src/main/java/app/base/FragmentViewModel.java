package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.lang.ref.WeakReference;

public class FragmentViewModel extends b.l.a_2 {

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

    public b.n.a.d_2 getActivity() {
        return getFragment().getActivity();
    }

    public b.n.a.i_2 getChildFragmentManager() {
        return getFragment().getChildFragmentManager();
    }

    public b.n.a.i_2 getSupportFragmentManager() {
        return getFragment().getActivity().getSupportFragmentManager();
    }

    public FragmentViewModelComponent component;

    public Context getContext() {
        return getFragment().getContext();
    }
}
