/*
 * Draws its text rotated a quarter turn by swapping the measured width and height, then rotating
 * the canvas in onDraw. Bottom gravity selects counter-clockwise rotation; any other gravity
 * selects clockwise.
 */
package com.dorrimex.elvadex.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that is drawn vertically instead of horizontally.
 */
public class VerticalTextView extends AppCompatTextView {

  public final boolean rotateClockwise;

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    final int gravity = getGravity();
    // With bottom gravity the text turns counter-clockwise, and its gravity becomes top so that it
    // still appears at the bottom after the turn.
    if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
      setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
      rotateClockwise = false;
    } else {
      rotateClockwise = true;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {

    TextPaint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    textPaint.drawableState = getDrawableState();

    canvas.save();

    if (rotateClockwise) {
      // Rotating 90 degrees around the origin would push content off to the left, so the canvas is
      // first shifted right by the view's width.
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
    } else {
      canvas.translate(0, getHeight());
      canvas.rotate(-90);
    }

    canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

    getLayout().draw(canvas);
    canvas.restore();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The specs are swapped so the text is laid out along the view's height, and the result is
    // swapped back into the real dimensions.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }
}
