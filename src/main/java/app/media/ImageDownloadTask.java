/*
 * Runs one download on AsyncTask's background thread and reports back on the main thread through
 * the owning ViewImageActivity. onPreExecute shows its progress bar. doInBackground streams the
 * HTTP body into activity.tempPdfFile. onPostExecute then either passes that file to
 * ViewImageActivity.openPdf or shows the error toast and the retry button. The task uses the
 * activity's progressBar, tryAgainButton and tempPdfFile, so those must exist for as long as it
 * runs. A null result is the only failure signal; on success the returned stream is closed unread.
 */
package app.media;

import android.os.AsyncTask;
import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the document at the url into the screen's temporary PDF file, then opens it in a PDF
 * viewer. A failed download shows the retry button instead.
 */
public class ImageDownloadTask extends AsyncTask<Void, InputStream, InputStream> {

    public final ViewImageActivity activity;
    public final String url;

    public ImageDownloadTask(ViewImageActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a stream over the saved file, or null when the download failed or was cancelled.
     */
    @Override
    public InputStream doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // Both streams close at the end of this block, before the file is reopened at the
            // return, so the whole body has been written out by then.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(activity.tempPdfFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // A cancelled task stops between buffers and returns null. AsyncTask then
                    // calls onCancelled instead of onPostExecute, so cancelling shows no error.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                }
            }
            return new FileInputStream(activity.tempPdfFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onPostExecute(InputStream result) {
        activity.progressBar.setVisibility(View.GONE);
        if (result == null) {
            activity.showMessage(activity.getString(R.string.unable_to_fetch_image_try_again), MDToast.TYPE_ERROR);
            activity.tryAgainButton.setVisibility(View.VISIBLE);
            return;
        }
        try {
            result.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ViewImageActivity.openPdf(activity, activity.tempPdfFile);
    }
}
