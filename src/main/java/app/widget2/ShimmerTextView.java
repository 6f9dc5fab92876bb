package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a light band that keeps sweeping across its text.
 */
public class ShimmerTextView extends TextView {
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float offset;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        this.gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color},
                new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        getPaint().setShader(this.gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.gradient != null) {
            this.offset = (this.offset + getWidth() / 30.0f) % (2 * getWidth() + 1);
            this.matrix.setTranslate(this.offset, 0);
            this.gradient.setLocalMatrix(this.matrix);
            postInvalidateDelayed(30);
        }
        super.onDraw(canvas);
    }
}
