/*
 * Renders a Drawable into a new square ARGB_8888 bitmap, scaled to fit with its aspect ratio kept
 * and centered. All drawing goes through one shared static Canvas, so renderThumbnail synchronizes
 * on it. The first call reads the icon and canvas sizes from a dimension resource. The public
 * canvasWidth and canvasHeight stay -1 until then.
 */
package org.lorvono;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import com.greenapp.auto.optimizer.R;

/**
 * Class for generating thumbnails.
 * 
 */
public final class ThumbnailRenderer {
    /**
     * Stays -1 until initResources runs, and renderThumbnail checks this value to decide whether
     * to call it.
     */
    private static int iconWidth = -1;
    private static int iconHeight = -1;

    public static int canvasWidth = -1;
    public static int canvasHeight = -1;

    private static final Paint blurPaint = new Paint();

    private static final Paint overlayPaint = new Paint();

    private static final Paint accentPaint = new Paint();
    private static final Paint grayPaint = new Paint();
    private static final Rect boundsRect = new Rect();
    private static final Canvas drawCanvas = new Canvas();

    static {
        // Each draw clears DITHER_FLAG and sets FILTER_BITMAP_FLAG, so scaled bitmaps are
        // filtered.
        drawCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Create a bitmap that includes the specified item drawable. No extra scale
     * of real size. Real size set icon width and height only.
     */
    public static Bitmap renderThumbnail(Drawable d, Context context) {
        // Holding the shared canvas lock keeps concurrent calls from interleaving setBitmap and
        // the bounds swap.
        synchronized (drawCanvas) {
            if (iconWidth == -1)
                initResources(context);
            int width = iconWidth;
            int height = iconHeight;
            if (d instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) d;
                // Giving a PaintDrawable the icon size as its intrinsic size makes the ratio step
                // below see equal sides, so it fills the whole box.
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (d instanceof BitmapDrawable) {
                // Ensure the bitmap has a density.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources()
                            .getDisplayMetrics());
                }
            }
            int sourceWidth = d.getIntrinsicWidth();
            int sourceHeight = d.getIntrinsicHeight();
            // Fits the longer side to the icon box. With a 48-pixel box and a 200x100 source,
            // ratio is 2.0, so width stays 48 and height becomes 24. Square sources and drawables
            // without an intrinsic size use the full box.
            if (sourceWidth > 0 && sourceHeight > 0) {
                // There are intrinsic sizes.
                float ratio = ((float) sourceWidth) / sourceHeight;
                if (sourceWidth > sourceHeight)
                    height = (int) (width / ratio);
                else if (sourceHeight > sourceWidth)
                    width = (int) (height * ratio);
            }

            final int canvasWidth = ThumbnailRenderer.canvasWidth;
            final int canvasHeight = ThumbnailRenderer.canvasHeight;

            // Make enough space for padding and icon
            Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = drawCanvas;
            canvas.setBitmap(bitmap);

            // Center the scaled drawable on the canvas
            final int left = (canvasWidth - width) / 2;
            // In the example above, a 48x48 canvas gives left 0 and top 12.
            final int top = (canvasHeight - height) / 2;
            // The drawable's own bounds are saved and restored after drawing so other users of it
            // keep their layout. The bitmap is then detached from the shared canvas.
            boundsRect.set(d.getBounds());
            d.setBounds(left, top, left + width, top + height);
            d.draw(canvas);
            d.setBounds(boundsRect);
            canvas.setBitmap(null);
            return bitmap;
        }
    }

    private static void initResources(Context context) {
        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().density;
        // The size is a pixel dimension truncated to int, and the canvas uses the same size, so
        // the result is square with no padding around the icon.
        final int size = (int) resources.getDimension(R.dimen.bx);
        ThumbnailRenderer.iconWidth = ThumbnailRenderer.iconHeight = size;
        ThumbnailRenderer.canvasWidth = ThumbnailRenderer.canvasHeight = iconWidth;
        blurPaint.setMaskFilter(new BlurMaskFilter(5 * density,
                BlurMaskFilter.Blur.NORMAL));
        overlayPaint.setColor(0xFFFFC300);
        accentPaint.setColor(0xFFFF8E00);

        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2f);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        grayPaint.setAlpha(0x88);
    }

    /**
     * Colors to draw.
     */
    static int[] colors = { Color.RED, Color.GREEN, Color.BLUE };

    /**
     * Current color index.
     */
    static int colorIndex = 0;
}
