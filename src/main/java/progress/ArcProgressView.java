package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * An open arc (288 degrees, the gap at the bottom) filled clockwise up to the progress, with the
 * progress number and its suffix text in the middle. BoostNotifier draws it to a bitmap.
 */
public class ArcProgressView extends View {

    private static final float ARC_ANGLE = 288f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private float textSize;
    private String suffixText = "";
    private float suffixTextSize;
    private float suffixTextPadding;
    private float textOffset;
    private boolean statusBarMode;

    public ArcProgressView(Context context) {
        super(context);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFinishedStrokeWidth(float finishedStrokeWidth) {
        this.finishedStrokeWidth = finishedStrokeWidth;
    }

    public void setUnfinishedStrokeWidth(float unfinishedStrokeWidth) {
        this.unfinishedStrokeWidth = unfinishedStrokeWidth;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
    }

    /** Moves the text down from the centre by this many pixels. */
    public void setTextOffset(float textOffset) {
        this.textOffset = textOffset;
    }

    /** In status-bar mode the arc and text are white, for the dark notification row. */
    public void setIsStatusBarMode(boolean statusBarMode) {
        this.statusBarMode = statusBarMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = this.statusBarMode ? Color.WHITE : Color.DKGRAY;
        float inset = Math.max(this.finishedStrokeWidth, this.unfinishedStrokeWidth) / 2;
        this.arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float startAngle = 270 - ARC_ANGLE / 2;
        float finishedAngle = ARC_ANGLE * this.progress / 100;

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(color);
        this.paint.setAlpha(0x66);
        this.paint.setStrokeWidth(this.unfinishedStrokeWidth);
        canvas.drawArc(this.arcRect, startAngle + finishedAngle, ARC_ANGLE - finishedAngle, false, this.paint);
        this.paint.setAlpha(0xFF);
        this.paint.setStrokeWidth(this.finishedStrokeWidth);
        canvas.drawArc(this.arcRect, startAngle, finishedAngle, false, this.paint);

        String text = String.valueOf(this.progress);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(this.suffixTextSize);
        float suffixWidth = this.paint.measureText(this.suffixText);
        this.paint.setTextSize(this.textSize);
        float textWidth = this.paint.measureText(text);
        float x = (getWidth() - textWidth - this.suffixTextPadding - suffixWidth) / 2;
        float baseline = getHeight() / 2f - (this.paint.descent() + this.paint.ascent()) / 2 + this.textOffset;
        canvas.drawText(text, x, baseline, this.paint);
        this.paint.setTextSize(this.suffixTextSize);
        canvas.drawText(this.suffixText, x + textWidth + this.suffixTextPadding, baseline, this.paint);
    }
}
