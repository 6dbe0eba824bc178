/*
 * Loads images into views through Glide using the stored context. Resource loads use Glide's
 * default options. URL loads show an attachment placeholder while loading, cache all versions of
 * the image on disk, and skip the memory cache, so each load reads from disk or the network.
 */
package app.export;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorrimex.elvadex.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderImpl implements ImageLoader {

    public Context context;

    public ImageLoaderImpl(Context context) {

        this.context = context;
    }

    @Override
    public void loadResource(int resourceId, ImageView imageView) {
        Glide.with(context).load(resourceId).into(imageView);
    }

    @Override
    public void loadUrl(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_attachment)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);

        // Glide ties the request's lifetime to the context passed to with().
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(url);
        drawableTypeRequest.apply(options);
        drawableTypeRequest.into(imageView);
    }
}
