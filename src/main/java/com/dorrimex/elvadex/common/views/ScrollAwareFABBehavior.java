/*
 * A CoordinatorLayout behavior that hides its floating action button while content scrolls down
 * and shows it again otherwise. CoordinatorLayout builds it from XML through the (Context,
 * AttributeSet) constructor.
 */
package com.dorrimex.elvadex.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

  public ScrollAwareFABBehavior(Context context, AttributeSet attributeSet) {

    super();
  }

  @Override
  public void onNestedScroll(
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton child,
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type) {

    // Positive consumed dy means downward scrolling. Zero, for example at the end of content,
    // shows the button.
    if (dyConsumed > 0) {
      child.hide();
    } else {
      child.show();
    }
  }

  @Override
  public boolean onStartNestedScroll(
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton child,
      View directTargetChild,
      View target,
      int axes,
      int type) {

    // Accepting vertical scrolls is what makes CoordinatorLayout deliver them to onNestedScroll.
    return (axes == View.SCROLL_AXIS_VERTICAL)
        || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
  }

  public ScrollAwareFABBehavior() {}
}
