/*
 * Stand-in for android-gif-drawable's GifImageView (see GifDrawable): an ImageView whose GIF
 * source, from the layout or setImageResource, becomes a GifDrawable; other images show as usual.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (isGif(resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }

    private boolean isGif(int resId) {
        byte[] header = new byte[4];
        try (InputStream in = getResources().openRawResource(resId)) {
            return in.read(header) == 4 && new String(header, "US-ASCII").equals("GIF8");
        } catch (Exception e) {
            return false;
        }
    }
}
