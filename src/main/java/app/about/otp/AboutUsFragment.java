/*
 * Builds the about screen. It sets the activity title, shows the about-us string resource as
 * white, justified HTML in a transparent WebView, and shows a fixed version label. It also shows
 * an underlined phone number that opens the dialer with that number when tapped. Each time the
 * fragment resumes it logs a screen view named "about_us".
 */
package app.about.otp;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;

public class AboutUsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		getActivity().setTitle(getContext().getString(R.string.nav_about_us_title));
		View view = inflater.inflate(R.layout.fragment_about_us, container, false);
		WebView webView = (WebView) view.findViewById(R.id.webView);
		TextView tvAppVersion = (TextView) view.findViewById(R.id.tvAppVersion);
		TextView tvCall = (TextView) view.findViewById(R.id.tvCallUs);
		tvAppVersion.setText("v8.0");
		// The text is wrapped in HTML with a white font so it stays readable once the WebView
		// background is made transparent on the next line.
		String aboutUsText = "" + "<html><body><font color=\"white\"><p align=\"justify\">" + getString(R.string.about_us) + "</p> </font></body></html>";
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadData(aboutUsText, "text/html", "utf-8");
		SpannableString content = new SpannableString("01000000000");
		// The underline runs from 0 to the full length, so the whole number is underlined and
		// reads as tappable.
		content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvCall.setText(content);
		tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call, so no call permission is needed.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:01000000000"));
				startActivity(callIntent);
			}
		});
		return view;
	}

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "about_us");
    }
}
