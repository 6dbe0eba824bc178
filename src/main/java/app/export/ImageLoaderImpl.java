package app.export;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorrimex.elvadex.R;

public class ImageLoaderImpl implements ImageLoader {

    public Context context;

    public ImageLoaderImpl(Context context) {

        this.context = context;
    }

    @Override
    public void loadResource(int resourceId, ImageView imageView) {
        // Loads a drawable resource straight into the view with no options.
        d.d.a.c_2.d(context).m(resourceId).e(imageView);
    }

    @Override
    public void loadUrl(String url, ImageView imageView) {
        // Shows ic_attachment as the placeholder; the other option values apply a cache strategy
        // and a boolean flag whose meaning is set by the image library.
        d.d.a.q.f_2 options = new d.d.a.q.f_2()
                .l(R.drawable.ic_attachment)
                .g(d.d.a.m.m.j_2.a)
                .q(true);

        d.d.a.h_2<Drawable> drawableTypeRequest = d.d.a.c_2.d(context).n(url);
        drawableTypeRequest.a(options);
        drawableTypeRequest.e(imageView);
    }
}
