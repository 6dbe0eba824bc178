/*
 * Loads an image from a drawable resource or a URL into an image view.
 */
package app.export;

import android.widget.ImageView;

public interface ImageLoader {
    void loadResource(int resourceId, ImageView imageView);

    void loadUrl(String url, ImageView imageView);
}
