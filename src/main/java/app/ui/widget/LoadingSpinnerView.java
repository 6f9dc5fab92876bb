/*
 * Draws a spinner that turns by itself until loading is marked finished, then falls back to plain
 * ImageView drawing. Each onDraw step moves rotation back 5 degrees, draws the spinner bitmap
 * turned by that angle in a dpToPx(24) square centred on the view, and calls invalidate so another
 * frame follows. setFinishLoading only flips the flag; the self-driven redraw loop picks it up on
 * the next frame, after which invalidate is no longer called.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.greenapp.auto.optimizer.R;

import org.lorvono.BitmapConverter;

public class LoadingSpinnerView extends ImageView {
    private int barHeight;
    private int barWidth;
    private Rect barRect;
    /**
     * Decoded once in the constructor and drawn on every spinning frame.
     */
    private Bitmap spinnerBitmap;
    private Rect spinnerRect;
    private int spinnerHeight;
    private int spinnerWidth;
    private Paint paint;
    private int rotation = 0;
    private boolean finishLoading = false;

    public LoadingSpinnerView(Context context) {
        this(context, null);
    }

    public LoadingSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinnerBitmap = null;
        this.spinnerWidth = 0;
        this.spinnerHeight = 0;
        this.barWidth = 0;
        this.barHeight = 0;
        this.spinnerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.f0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.spinnerRect = new Rect();
        this.barRect = new Rect();
        this.spinnerWidth = BitmapConverter.dpToPx(24.0f);
        this.spinnerHeight = BitmapConverter.dpToPx(24.0f);
        this.barWidth = BitmapConverter.dpToPx(5.0f);
        this.barHeight = BitmapConverter.dpToPx(7.0f);
    }

    public boolean getFinishLoading() {
        return this.finishLoading;
    }

    public void setFinishLoading(boolean finishLoading) {
        this.finishLoading = finishLoading;
    }

    public void release() {
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    protected void onDraw(Canvas canvas) {
        if (this.finishLoading) {
            super.onDraw(canvas);
        } else {
            // A falling angle turns the bitmap counterclockwise; it wraps from -360 back to 0, so
            // a full turn takes 72 frames (0, -5, ..., -355).
            this.rotation = (int) (((float) this.rotation) - 5.0f);
            if (this.rotation <= -360) {
                this.rotation = 0;
            }
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // Moving the origin to the centre lets the rects be defined around it, so the rotation
            // spins the bitmap about the middle of the view.
            canvas.translate((float) (viewWidth / 2), (float) (viewHeight / 2));
            this.spinnerRect.set((-this.spinnerWidth) / 2, (-this.spinnerHeight) / 2, this.spinnerWidth / 2, this.spinnerHeight / 2);
            canvas.save();
            canvas.rotate((float) this.rotation);
            // A null source rect scales the whole bitmap into spinnerRect.
            canvas.drawBitmap(this.spinnerBitmap, null, this.spinnerRect, this.paint);
            canvas.restore();
            canvas.save();
            this.barRect.set((-this.barWidth) / 2, (-this.barHeight) / 2, this.barWidth / 2, (-this.barHeight) / 2 + ((this.barHeight * this.rotation) / -360));
            this.spinnerRect.set((-this.barWidth) / 2, (-this.barHeight) / 2, this.barWidth / 2, this.barHeight / 2);
            canvas.clipRect(this.barRect);
            canvas.restore();
            // Requests another draw, which keeps the loop going for as long as finishLoading stays
            // false.
            invalidate();
        }
    }
}
