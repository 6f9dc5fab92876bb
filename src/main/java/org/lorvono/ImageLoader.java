package org.lorvono;

import android.content.Context;
import android.net.Uri;

/**
 * Starts an ImageRequest for an image address.
 */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(this.context, uri);
    }
}
