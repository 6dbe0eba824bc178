/*
 * Shows a one-time password and lets the user approve it. The host activity must implement
 * OtpListener, and otpValue must be set before onActivityCreated for the text to appear. Approving
 * passes the value to the listener and then removes this fragment through the activity's fragment
 * manager.
 */
package app.ccavenue.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrimex.elvadex.R;

public class OtpFragment extends Fragment implements View.OnClickListener {
    public TextView otpText;
    public Button approveButton;
    public OtpListener listener;
    /**
     * Stays empty until the host assigns it, so an unset value shows and approves an empty string.
     */
    public String otpValue = "";

    public OtpFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the activity does not implement OtpListener.
        listener = (OtpListener) getActivity();
        // This runs after onCreateView, so otpText is already bound.
        otpText.setText(otpValue);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.approve){
            listener.onOtpApproved(otpValue);
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(OtpFragment.this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.approve_otp_layout, container, false);
        otpText = (TextView) rootView.findViewById(R.id.otptext);
        approveButton = (Button) rootView.findViewById(R.id.approve);
        approveButton.setOnClickListener(this);

        return rootView;
    }
}
