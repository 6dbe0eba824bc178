/*
 * Animation callback that hides the create-fence activity's controls layout once the animation
 * ends, using GONE so the layout also frees its space. Start and repeat events do nothing.
 */
package app.geofence.ui;

import android.view.View;
import android.view.animation.Animation;

import com.dorrimex.elvadex.geofence.CreateFenceActivity;

public class FenceAnimationListener implements Animation.AnimationListener {

    public final CreateFenceActivity activity;

    public FenceAnimationListener(CreateFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.controlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
