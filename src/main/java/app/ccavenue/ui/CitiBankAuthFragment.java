/*
 * Fragment with a single close button. It inflates its layout and wires the button to itself, and
 * a tap on that button removes the fragment through the activity's fragment manager.
 */
package app.ccavenue.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrimex.elvadex.R;

/**
 * Note shown under the payment page on Citi Bank's authentication page (added once per payment by
 * CcavWebViewClient); closing it removes it.
 */
public class CitiBankAuthFragment extends Fragment implements View.OnClickListener {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change.
     */
    public CitiBankAuthFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_citi_bank_auth, container, false);
        rootView.findViewById(R.id.btnCitiAuthClose).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCitiAuthClose) {
            // Uses the platform android.app fragment manager to match the Fragment base class;
            // getActivity() returns null once the fragment is detached.
            getActivity().getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
