/*
 * Dialog button handler that opens a PDF Uri in an external viewer app, or shows a centred error
 * toast when no app can open it.
 */
package report.datefilter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.dorrimex.elvadex.R;

import com.valdesekamdem.library.mdtoast.MDToast;

public class OpenPdfClickListener implements DialogInterface.OnClickListener {

    /**
     * Both are fixed at construction; the activity is used to start the viewer and to build the
     * toast.
     */
    public final Uri uri;
    public final Activity activity;

    public OpenPdfClickListener(Uri uri, Activity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // setFlags replaces any earlier flags, so the read grant is added after it. NO_HISTORY
            // keeps the viewer out of the back stack, and the grant lets the viewer read the Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast mToast;
            e.printStackTrace();
            mToast = MDToast.makeText(activity, activity.getString(R.string.no_app_found_to_open_this_file), Toast.LENGTH_SHORT, MDToast.TYPE_ERROR);

            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }

    }
}
