package org.lorvono;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows the drawable named by an android.resource://package/id address in an ImageView, or the
 * placeholder when that package or resource can't be read.
 */
public class ImageRequest {
    private final Context context;
    private final Uri uri;
    private int placeholder;

    ImageRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public void into(ImageView view) {
        try {
            Resources resources = this.context.getPackageManager().getResourcesForApplication(this.uri.getAuthority());
            view.setImageDrawable(resources.getDrawable(Integer.parseInt(this.uri.getLastPathSegment()), null));
        } catch (Exception e) {
            view.setImageResource(this.placeholder);
        }
    }
}
