package app.export;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.io.File;

public class FileDownloader {

    public DownloadManager downloadManager;
    public long downloadId;
    public Context context;
    public static FileDownloader instance;

    public FileDownloader(Context context) {
        // completion receiver; it is created but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(FileDownloader.this.downloadId);
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        }
                    }
                }
            }
        };
        this.context = context;
    }

    public void download(String url) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        File folder = new File(ElvadexApplication.externalFilesPath);
        // The mkdirs result is ignored; an existing folder or a failure both continue.
        folder.mkdirs();
        // 0x2F is the '/' character, so the name starts after the last slash. The query string is
        // cut off when present; a URL without '?' keeps the rest of the string as the name.
        int idx = url.lastIndexOf(0x2F);
        int queryIdx = url.indexOf("?");
        String fileName = url.substring(idx + 1, queryIdx < 0 ? url.length() : queryIdx);
        // From Android Q onward the file goes into the public Downloads directory; older versions
        // use a "/Elvadex" public directory instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        } else request.setDestinationInExternalPublicDir("/Elvadex", fileName);

        // The id is kept so a completion handler can query this download's status; each call
        // overwrites it, so only the latest download is tracked.
        downloadId = downloadManager.enqueue(request);
    }
}
