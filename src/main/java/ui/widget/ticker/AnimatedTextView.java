package ui.widget.ticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.lorvono.AnimatedText;
import org.lorvono.DigitChars;
import org.lorvono.TextMeasurer;

/**
 * Draws an AnimatedText of digits; AnimUpdateListener and AnimEndListener drive its slots.
 */
public class AnimatedTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextMeasurer measurer = new TextMeasurer(this.paint);
    private final AnimatedText animatedText = new AnimatedText(this.measurer);

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animatedText.setSourceText(DigitChars.createDigitChars());
    }

    public static AnimatedText getAnimatedText(AnimatedTextView view) {
        return view.animatedText;
    }

    /** Lays the view out again so its width follows the slots' current width. */
    public static void refreshLayout(AnimatedTextView view) {
        view.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) Math.ceil(this.animatedText.measureWidth()), widthMeasureSpec),
                resolveSize((int) Math.ceil(this.measurer.getLineHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, this.measurer.getAscent());
        this.animatedText.drawAll(canvas, this.paint);
    }
}
