/*
 * Opens the system document picker for PDFs and copies the chosen document into the app's cache.
 * It then checks the copy's size against the limit and returns its absolute path. A cancel, a
 * failed copy or an oversized file all end with RESULT_CANCELED.
 */
package com.dorrimex.customimagepicker.filePicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a PDF document and hands back a copy of it in the "docPath" extra; a file
 * larger than the "maxFileSizeInMB" extra is refused.
 */
public class FilePickerActivity extends AppCompatActivity {

    public float maxFileSizeInMB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 2 MB when the caller sets no limit.
        maxFileSizeInMB = getIntent().getFloatExtra("maxFileSizeInMB", 2.0F);
        // The picker is launched only on first creation. After a recreation it is already open,
        // and its result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel, or a result without a Uri ends the activity as
        // cancelled.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The cache file name never changes, so each pick overwrites the previous copy.
        File copy = new File(getCacheDir(), "picked_document.pdf");
        try {
            copyToFile(data.getData(), copy);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The limit is in binary megabytes, so the default 2.0 allows up to 2,097,152 bytes.
        if (copy.length() > maxFileSizeInMB * 1024 * 1024) {
            Toast.makeText(this, "File is larger than " + maxFileSizeInMB + " MB", Toast.LENGTH_SHORT).show();
            // The oversized copy is deleted so it doesn't stay in the cache.
            copy.delete();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("docPath", copy.getAbsolutePath());
            setResult(RESULT_OK, result);
        }
        finish();
    }

    public void copyToFile(Uri uri, File file) throws IOException {
        // try-with-resources closes both streams even when a read or write fails. The IOException
        // then reaches onActivityResult, which cancels.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
