/*
 * Shows an indeterminate, non-cancelable progress dialog with a custom layout on a transparent
 * window, keeping its message until show() puts it into the layout's text view.
 */
package app.ui.input;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrimex.elvadex.R;

public class LoadingDialog extends ProgressDialog {

    public TextView messageView;

    public String message;

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_progress_dialog);
        messageView = (TextView) findViewById(R.id.txtMessage);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setMessage(CharSequence message) {
        // Requires a String or null, since any other CharSequence fails the cast; a call made
        // after show() changes nothing visible until show() runs again.
        this.message = (String) message;
    }

    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate on the first show, which sets
        // messageView; calling setText before it would hit null.
        super.show();
        messageView.setText(message);
    }

}
