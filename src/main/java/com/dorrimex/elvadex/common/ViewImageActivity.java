/*
 * Shows a remote image with drag and pinch-zoom, or, for a URL containing ".pdf", asks first
 * whether to open, change or leave the document. The intent supplies the URL and the editable
 * flag. Images load through Glide into the ImageView, and onTouch then moves the view's matrix.
 * PDFs go through a dialog whose callback can start an ImageDownloadTask. openPdf hands a file to
 * an external viewer with request code 100, and onActivityResult closes this screen when that
 * viewer returns. A RESULT_OK result tells the caller the user wants to replace the document.
 */
package com.dorrimex.elvadex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.media.ImageDownloadTask;
import app.dialogs.CancelListener;
import app.dialogs.FirstOptionListener;
import app.dialogs.ImageDialogHost;
import app.dialogs.SecondOptionListener;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.valdesekamdem.library.mdtoast.MDToast;


import java.io.File;
import java.io.InputStream;

public class ViewImageActivity extends BaseActivity
        implements View.OnTouchListener, View.OnClickListener {
  public LinearLayout progressBar;
  public ImageView documentView;
  public Button tryAgainButton;
  public AsyncTask<Void, InputStream, InputStream> imageLoadTask;
  public String imageUrl;
  public Button changeImageButton;
  public boolean editable;
  public File tempPdfFile;

  // current image matrix and the copy saved when a gesture starts
  public Matrix drawMatrix = new Matrix();
  public Matrix savedMatrix = new Matrix();

  // The 3 states (events) which the user is trying to perform
  static final int NONE = 0;
  static final int DRAG = 1;
  static final int ZOOM = 2;
  public int touchMode = NONE;

  // these PointF
  // objects are used to record the point(s) the user is touching
  public PointF startPoint = new PointF();
  public PointF midPoint = new PointF();
  public float oldDistance = 1f;

  public String zoomLogTag = "ZoomImage";

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // FLAG_SECURE is set before the content view exists, so every frame of this window stays out
    // of screenshots and non-secure displays.
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_image);

    // onDestroy deletes this fixed file, so each visit starts without a leftover PDF.
    tempPdfFile = new File(ElvadexApplication.externalFilesPath, "temp.pdf");

    // The "image_url" extra must be present, because contains is called on it straight away.
    imageUrl = getIntent().getStringExtra("image_url");
    editable = getIntent().getBooleanExtra("is_editable", false);

    documentView = findViewById(R.id.ivDocument);
    changeImageButton = findViewById(R.id.btnChangeImage);
    tryAgainButton = findViewById(R.id.btnTryAgain);
    progressBar = findViewById(R.id.llProgressBar);

    changeImageButton.setOnClickListener(this);
    tryAgainButton.setOnClickListener(this);

    if (!imageUrl.contains(".pdf")) {
      loadImage();
    } else {
      ImageDialogHost callBack =
          new ImageDialogHost() {
            @Override
            public void handleDialogOption(int option) {
              // Option 1 keeps the task in imageLoadTask so that onBackPressed and onStop can
              // cancel it.
              if (option == 1) {
                // download the document in the background
                (imageLoadTask = new ImageDownloadTask(ViewImageActivity.this, imageUrl))
                    .execute();
              } else if (option == 2) {
                finish();
              } else if (option == 3) {
                // Option 3 reports RESULT_OK, the same result as the change-image button, so the
                // caller can treat both alike.
                setResult(Activity.RESULT_OK);
                finish();
              }
            }
          };

      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      builder.setTitle(R.string.view_pdf_dialog_title);
      builder.setMessage(R.string.view_pdf_dialog_message);
      builder.setPositiveButton(R.string.open, new FirstOptionListener(callBack));
      // cancel listener of the dialog
      CancelListener cancelListener = new CancelListener(callBack);
      // Dismissing the dialog without a button goes through CancelListener to the same callback.
      builder.setOnCancelListener(cancelListener);

      // Only an editable document gets the second button, so non-editable PDFs can only be opened
      // or cancelled.
      if (editable) {
        builder.setNegativeButton(R.string.change_document, new SecondOptionListener(callBack));
      }
      builder.create().show();
    }
  }

  public final void loadImage() {
    // Also called by the try-again button, so it resets the view and progress state before every
    // attempt.
    documentView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    // Memory cache is skipped but disk cache is kept, so a retry or revisit reads stored bytes but
    // decodes a fresh drawable.
    RequestOptions options =
        new RequestOptions()
            .error(R.drawable.ic_error_place_holder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true);

    RequestBuilder builder = Glide.with(this).load(imageUrl);

    builder.apply(options);
    RequestListener<Drawable> listener =
        new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(
              GlideException e,
              Object model,
              Target<Drawable> target,
              boolean isFirstResource) {
            showMessage(getString(R.string.unable_to_fetch_image_try_again), MDToast.TYPE_ERROR);
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Returning false lets Glide still put the error placeholder into documentView.
            return false;
          }

          @Override
          public boolean onResourceReady(
              Drawable resource,
              Object model,
              Target<Drawable> target,
              DataSource dataSource,
              boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            // The change button appears only after a successful load, and only when the screen is
            // editable.
            if (editable) changeImageButton.setVisibility(View.VISIBLE);
            return false;
          }
        };
    // the listener becomes the only request listener
    builder.listener(listener);
    builder.into(documentView);
    // Attached on every load; onTouch returns true, so this view consumes the whole gesture
    // stream.
    documentView.setOnTouchListener(this);
  }

  /** Shows the PDF file in an external viewer; closes this screen if no viewer is installed. */
  public static void openPdf(ViewImageActivity activity, File file) {
    // The authority string must match the FileProvider declared in the manifest, or getUriForFile
    // throws.
    Uri uri = FileProvider.getUriForFile(activity, "com.dorrimex.elvadex.provider", file);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, "application/pdf");
    // NO_HISTORY keeps the viewer off the back stack, so leaving it returns to this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      // Request code 100 is the value that onActivityResult checks before closing this screen.
      activity.startActivityForResult(intent, 100);
    } catch (ActivityNotFoundException e) {
      activity.showMessage(activity.getString(R.string.no_pdf_app_found_dialog_message), MDToast.TYPE_INFO);
      activity.finish();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // cancel(true) also interrupts the download thread if it is running.
    if (imageLoadTask != null) imageLoadTask.cancel(true);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Any stop, including starting the external PDF viewer, cancels a pending download.
    if (imageLoadTask != null) imageLoadTask.cancel(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (tempPdfFile.exists()) {
      tempPdfFile.delete();
    }
    tempPdfFile.getAbsolutePath();
  }

  @SuppressLint({"ClickableViewAccessibility", "SuspiciousIndentation"})
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    ImageView view = (ImageView) v;
    float scale;

    // reads the action name and the pointer data; the values are not used
    String[] actionNames = {
      "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
    };
    String actionName = actionNames[event.getAction() & MotionEvent.ACTION_MASK];
    for (int i = 0; i < event.getPointerCount(); i++) {
      event.getPointerId(i);
      event.getX(i);
      event.getY(i);
    }

    // Handle touch events here...
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: // first finger down only
        // Drag is computed from a snapshot: each MOVE resets to savedMatrix and adds the total
        // offset from startPoint, so errors do not pile up between events.
        savedMatrix.set(drawMatrix);
        startPoint.set(event.getX(), event.getY());
        touchMode = DRAG;
        break;

      case MotionEvent.ACTION_UP: // first finger lifted
      case MotionEvent.ACTION_POINTER_UP: // second finger lifted

        // Lifting either finger ends the gesture; the remaining finger does not drag until a fresh
        // ACTION_DOWN.
        touchMode = NONE;
        break;

      case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

        oldDistance = spacing(event);
        // Zoom starts only when the fingers are more than 10 px apart, which keeps the scale
        // denominator away from zero.
        if (oldDistance > 10f) {
          savedMatrix.set(drawMatrix);
          midPoint.set(
              (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
          touchMode = ZOOM;
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (touchMode == DRAG) { // movement of first finger
          drawMatrix.set(savedMatrix);
          // Example: start at (100,200) and move to (130,180), which translates the saved matrix
          // by (30,-20).
          drawMatrix.postTranslate(
              event.getX() - startPoint.x, event.getY() - startPoint.y); // create the
          // transformation in
          // the matrix of points
        } else if (touchMode == ZOOM) { // pinch zooming
          float newDistance = spacing(event);
          if (newDistance > 10f) {
            drawMatrix.set(savedMatrix);
            // Example: fingers start 100 px apart and spread to 150 px, so scale is 1.5 around
            // midPoint; 50 px would give 0.5.
            scale = newDistance / oldDistance; // setting the scaling of the
            // matrix...if scale > 1 means
            // zoom in...if scale < 1 means
            // zoom out
            drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
          }
        }
        break;
    }

    // Each event also reports a click, so accessibility services see the touch as a click.
    view.performClick();
    // Perform the transformation
    view.setImageMatrix(drawMatrix);
    return true; // indicate event was handled
  }

  /**
   * Determine the space between the first two fingers
   */
  public final float spacing(MotionEvent event) {
    // Euclidean distance between pointers 0 and 1; for example (0,0) and (30,40) give 50. Only
    // called while a second pointer is down.
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The change button returns RESULT_OK so the caller can pick a replacement.
    if (id == R.id.btnChangeImage) {
      setResult(Activity.RESULT_OK);
      finish();
    } else if (id == R.id.btnTryAgain) {
      tryAgainButton.setVisibility(View.GONE);
      loadImage();
    }
  }
}
