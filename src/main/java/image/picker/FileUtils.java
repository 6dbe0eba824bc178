/*
 * Returns the _data column of the first row a content query yields, or null when there is no
 * cursor or no rows. The cursor is closed in every case, even when the lookup throws.
 */
package image.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class FileUtils {
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
