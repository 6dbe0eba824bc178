package com.dorrimex.elvadex.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.R;

import app.common.ResourceIds;
import app.ui.input.BackspaceKeyListener;
import app.ui.input.PatternTextWatcher;

import java.util.regex.Pattern;

/**
 * Text input whose attributes set an allowed-character pattern, a scaled left icon and its tint.
 */
public class CustomEditText extends TextInputEditText implements View.OnFocusChangeListener {

  public static final int DEFAULT_VALUE = 0;
  public Context context;
  public boolean hasLeftTint;

  public CustomEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.CUSTOM_EDIT_TEXT_ATTRS);

    final Drawable leftDrawable = typedArray.getDrawable(1);
    final int color = typedArray.getColor(2, Color.WHITE);

    // -1 means no filter attribute: the input type, key listener and watcher below are then left
    // untouched.
    int filterType = typedArray.getInt(0, -1);

    Pattern pattern = null;
    String regex = null;

    switch (filterType) {
      case 1: // Letters only
        regex = "[A-Za-z]*";
        break;

      case 2: // Letters with space
        regex = "[A-Za-z ]*";
        break;

      case 3: // Letter with digits
        regex = "[A-Za-z0-9]*";
        break;

      case 4: // Letter with digits and space
        regex = "[A-Za-z0-9 ]*";
        break;

      case 5: // Letters with digits and space & and dot
        regex = "[A-Za-z0-9&. ]*";
        break;

      case 6: // Letter, digits, space, dot, comma, hyphen, ampersand, apostrophe, forward slash
        // The "^$|" alternative is redundant with the star quantifier, since an empty string
        // already matches.
        regex = "^$|[A-Za-z0-9-,/.&' ]*";
        break;

      case 7: // Same characters as type 6
        regex = "^$|[A-Za-z0-9-,/.&' ]*";
        break;

      case 8: // Letters with digits with hyphen and space
        // Without a star this pattern matches one character only, unlike every other case.
        regex = "[a-zA-Z0-9- ]";
        break;

      case 9: // Letters, digits and the symbols @!#$%&*?
        regex = "[A-Za-z0-9@!#$%&*?]*";
        break;
    }

    // A filter value outside 1–9 leaves regex null and Pattern.compile throws.
    if (filterType != -1) {

      // Applying TYPE_TEXT_FLAG_NO_SUGGESTIONS and TYPE_TEXT_VARIATION_VISIBLE_PASSWORD to
      // turn off suggestions and auto-correction.
      this.setInputType(
          this.getInputType()
              | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
              | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

      // Captures the backspace onKeyDown event
      this.setOnKeyListener(new BackspaceKeyListener(this));
      pattern = Pattern.compile(regex);
      this.addTextChangedListener(
          new PatternTextWatcher(
                  this, pattern)); // Registers a callback to be invoked when the text changes
    }

    typedArray.recycle();

    // Scale the left icon to 44x44 and use it as the left compound drawable.
    if (leftDrawable != null) {
      new Runnable() {
        public void run() {
          Bitmap sourceBitmap;
          if (leftDrawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) leftDrawable).getBitmap();
          } else {
            int w = leftDrawable.getIntrinsicWidth() > 0 ? leftDrawable.getIntrinsicWidth() : 44;
            int h = leftDrawable.getIntrinsicHeight() > 0 ? leftDrawable.getIntrinsicHeight() : 44;
            sourceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas sourceCanvas = new Canvas(sourceBitmap);
            leftDrawable.setBounds(0, 0, w, h);
            leftDrawable.draw(sourceCanvas);
          }
          BitmapDrawable bitmapDrawable =
              scaleDrawable(
                  sourceBitmap,
                  44,
                  44,
                  CustomEditText.this.getResources());

          CustomEditText.this.setCompoundDrawablesWithIntrinsicBounds(
              bitmapDrawable, null, null, null);
        }
      }.run();
    }
    // With no color attribute this tints with opaque white.
    setLeftDrawableTint(color);

    this.setOnFocusChangeListener(this);
  }

  /** Scales the bitmap to the given width and height and wraps it in a drawable. */
  public BitmapDrawable scaleDrawable(
      Bitmap bitmapData,
      int scaleWidth,
      int scaleHeight,
      Resources resource) {
    Bitmap result =
        Bitmap.createBitmap(
            scaleWidth,
            scaleHeight,
            Bitmap.Config
                .ARGB_8888);
    Canvas canvas = new Canvas(result);
    Matrix m = new Matrix();
    // Example: a 88x22 bitmap gets scale 0.5 by 2, so aspect ratio is not kept.
    m.setScale(
        scaleWidth
            / (float)
                bitmapData
                    .getWidth(),
        scaleHeight / (float) bitmapData.getHeight());
    canvas.drawBitmap(
        bitmapData, m, new Paint());

    return new BitmapDrawable(resource, result);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Uses the view's own focus state, not the argument; error tint is left in place while an
    // error is shown.
    if (hasFocus()) {
      if (getError() == null) {
        setLeftDrawableTint(ContextCompat.getColor(context, R.color.colorPrimary));
      }
    } else {
      if (getError() == null) {
        setLeftDrawableTint(Color.WHITE);
      }
    }
  }

  public void setLeftDrawableTint(int color) {
    Drawable left = getCompoundDrawables()[0];
    Drawable right = getCompoundDrawables()[2];
    if (left != null) {
      // Tinting a mutated copy keeps the shared drawable state of other views unchanged.
      Drawable wrapLeft = left.mutate().getConstantState().newDrawable();
      wrapLeft = DrawableCompat.wrap(wrapLeft);
      DrawableCompat.setTint(wrapLeft, color);
      DrawableCompat.setTintMode(wrapLeft, PorterDuff.Mode.SRC_ATOP);
      // The top and bottom compound drawables are cleared by this call.
      setCompoundDrawablesWithIntrinsicBounds(wrapLeft, null, right, null);
    }
  }
}
