/*
 * A TextView that draws square, scaled icons on its left and right, read from styled attributes
 * together with their tint colors and size. The constructor makes the width and height equal,
 * turns each icon into a bitmap and scales it to that size, and installs it as a compound
 * drawable. It then tints the icons. Tinting must follow installation, because both tint methods
 * read the current compound drawables rather than the stored bitmap fields.
 */
package com.dorrimex.elvadex.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import app.common.ResourceIds;

public class CustomTextView extends AppCompatTextView {
  public BitmapDrawable rightBitmapDrawable;
  public BitmapDrawable leftBitmapDrawable;
  public int iconWidth = 44;
  public int iconHeight = 44;

  public CustomTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.CUSTOM_TEXT_VIEW_ATTRS);

    // getting drawables
    final Drawable leftIcon = typedArray.getDrawable(0);
    final Drawable rightIcon = typedArray.getDrawable(4);

    // getting color int value from the attribute
    final int leftColor = typedArray.getColor(2, 0);
    final int rightColor = typedArray.getColor(5, 0);

    // getting icon width and height from the attribute
    final float width = typedArray.getDimension(3, -1);
    final float height = typedArray.getDimension(1, -1);

    // A missing dimension attribute yields the -1 default, so both sides fall back to 44 px.
    if (width == -1) iconWidth = 44;
    else iconWidth = (int) width;

    if (height == -1) iconHeight = 44;
    else iconHeight = (int) height;

    // The icon is forced square at the smaller side; 60 by 40 becomes 40 by 40.
    if (iconWidth < iconHeight) {
      iconHeight = iconWidth;
    } else if (iconHeight < iconWidth) {
      iconWidth = iconHeight;
    }

    typedArray.recycle();

    // setting the left and right drawables
    setRightIcon(rightIcon);
    setLeftIcon(leftIcon);

    // setting color
    setLeftDrawableTint(leftColor);
    setRightDrawableTint(rightColor);
  }

  public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {

    // creating a new bitmap
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);

    Matrix m = new Matrix();
    // Each axis scales by its own ratio; an 88 by 88 source drawn into 44 by 44 uses 0.5 on both
    // axes.
    m.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());

    canvas.drawBitmap(bitmap, m, new Paint());

    return result;
  }

  private static Bitmap toBitmap(Drawable drawable, int width, int height) {
    // A BitmapDrawable gives back its bitmap at its own size, and scaleBitmap then resizes it.
    if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Rect oldBounds = drawable.copyBounds();
    drawable.setBounds(0, 0, width, height);
    drawable.draw(new Canvas(result));
    // The old bounds are put back so that drawing at icon size leaves the caller's drawable
    // unchanged.
    drawable.setBounds(oldBounds);
    return result;
  }

  public void setLeftDrawableTint(int color) {
    Drawable left = getCompoundDrawables()[0];
    Drawable right = getCompoundDrawables()[2];
    // A color of 0, the default when the attribute is absent, means no tint, so fully transparent
    // cannot be used as a tint.
    if (left != null && color != 0) {
      // mutate keeps the tint from reaching other users of the same drawable state. SRC_ATOP
      // recolors the icon's opaque pixels and keeps its shape.
      Drawable wrapLeft = left.mutate().getConstantState().newDrawable();
      wrapLeft = DrawableCompat.wrap(wrapLeft);
      DrawableCompat.setTint(wrapLeft, color);
      DrawableCompat.setTintMode(wrapLeft, PorterDuff.Mode.SRC_ATOP);
      setCompoundDrawablesWithIntrinsicBounds(wrapLeft, null, right, null);
    }
  }

  public void setRightDrawableTint(int color) {
    Drawable left = getCompoundDrawables()[0];
    Drawable right = getCompoundDrawables()[2];
    if (right != null && color != 0) {
      Drawable wrapRight = right.mutate().getConstantState().newDrawable();
      wrapRight = DrawableCompat.wrap(wrapRight);
      DrawableCompat.setTint(wrapRight, color);
      DrawableCompat.setTintMode(wrapRight, PorterDuff.Mode.SRC_ATOP);
      setCompoundDrawablesWithIntrinsicBounds(left, null, wrapRight, null);
    }
  }

  public void setLeftIcon(Drawable drawable) {

    if (drawable == null) {
      // A null icon clears only this side and keeps the other scaled icon.
      setCompoundDrawablesWithIntrinsicBounds(null, null, rightBitmapDrawable, null);
    } else {

      new Runnable() {
        @Override
        public void run() {

          // scaling the icon bitmap
          Bitmap bitmap = toBitmap(drawable, iconWidth, iconHeight);
          leftBitmapDrawable =
              new BitmapDrawable(getResources(), scaleBitmap(bitmap, iconWidth, iconHeight));

          // setting the bitmap
          setCompoundDrawablesWithIntrinsicBounds(
              leftBitmapDrawable, null, rightBitmapDrawable, null);
        }
      }.run();
    }
  }

  public void setRightIcon(Drawable drawable) {

    if (drawable == null) {
      setCompoundDrawablesWithIntrinsicBounds(leftBitmapDrawable, null, null, null);
    } else {

      new Runnable() {
        @Override
        public void run() {

          // scaling the icon bitmap
          Bitmap bitmap = toBitmap(drawable, iconWidth, iconHeight);
          rightBitmapDrawable =
              new BitmapDrawable(getResources(), scaleBitmap(bitmap, iconWidth, iconHeight));

          // setting the bitmap
          setCompoundDrawablesWithIntrinsicBounds(
              leftBitmapDrawable, null, rightBitmapDrawable, null);
        }
      }.run();
    }
  }
}
