package app.ui.checkmark;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.greenapp.auto.optimizer.R;

import org.lorvono.LeftEndXUpdateListener;
import org.lorvono.AnimationControl;
import org.lorvono.AppContext;
import org.lorvono.BitmapConverter;
import org.lorvono.RightEndYUpdateListener;
import org.lorvono.LeftStrokeTask;
import android.support.v4.content.ContextCompat;
import org.lorvono.LeftEndYUpdateListener;
import org.lorvono.RightStrokeListener;
import org.lorvono.RightEndXUpdateListener;
import org.lorvono.LeftStrokeEndListener;
import org.lorvono.ScaleUpdateListener;
import org.lorvono.ShowViewAnimatorListener;
import org.lorvono.StringTable;

public class CheckmarkView extends View {
    private Paint strokePaint;
    private Paint fillPaint;
    private Path path;
    private int width;
    private int height;
    private float leftStartX;
    private float leftStartY;
    private float leftEndX;
    private float leftEndY;
    private float rightStartX;
    private float rightStartY;
    private float rightEndX;
    private float rightEndY;
    private boolean drawLeftStroke;
    private boolean drawRightStroke;
    private Handler handler;
    private boolean showBadge;
    private Bitmap badgeBitmap;

    private AnimationControl listener;

    public static Handler getHandler(CheckmarkView view) {
        return view.handler;
    }

    public static float setRightEndX(CheckmarkView view, float value) {
        return view.rightEndX = value;
    }

    public static float setLeftEndX(CheckmarkView view, float value) {
        return view.leftEndX = value;
    }

    public static boolean setDrawRightStroke(CheckmarkView view, boolean value) {
        return view.drawRightStroke = value;
    }

    public static float setRightEndY(CheckmarkView view, float value) {
        return view.rightEndY = value;
    }

    public static float setLeftEndY(CheckmarkView view, float value) {
        return view.leftEndY = value;
    }

    public static boolean setShowBadge(CheckmarkView view, boolean value) {
        return view.showBadge = value;
    }

    public static AnimationControl getListener(CheckmarkView view) {
        return view.listener;
    }

    private void animateLeftStroke() {
        leftStartX = width / 4f;
        leftStartY = height / 2f;

        leftEndX = width / 2.25f;
        leftEndY = height / 4f * 2.8f;

        ValueAnimator animX = ValueAnimator
                .ofFloat(leftStartX, leftEndX)
                .setDuration(200);

        ValueAnimator animY = ValueAnimator
                .ofFloat(leftStartY, leftEndY)
                .setDuration(200);

        animX.addUpdateListener(new LeftEndXUpdateListener(this));
        animY.addUpdateListener(new LeftEndYUpdateListener(this));
        animY.addListener(new LeftStrokeEndListener(this));

        animX.start();
        animY.start();
    }

    public static void runLeftStroke(CheckmarkView view) {
        view.animateLeftStroke();
    }

    public static void runRightStroke(CheckmarkView view) {
        view.animateRightStroke();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(BitmapConverter.dpToPx(2.0f));
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(StringTable.CHECK_CIRCLE_COLOR));

        path = new Path();

        Drawable shieldDrawable = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.fy);
        badgeBitmap = BitmapConverter.toBitmap(shieldDrawable);
    }

    public static boolean setDrawLeftStroke(CheckmarkView view, boolean value) {
        return view.drawLeftStroke = value;
    }

    public void playSuccessAnimation() {
        ValueAnimator scaleAnimator = ValueAnimator
                .ofFloat(0.0f, 1.4f, 1.0f)
                .setDuration(400);

        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));
        scaleAnimator.addListener(new ShowViewAnimatorListener(this));
        scaleAnimator.start();

        handler.postDelayed(new LeftStrokeTask(this), 200);
    }

    private void animateRightStroke() {
        rightStartX = width / 2.25f;
        rightStartY = height / 4f * 2.8f;

        rightEndX = width / 4f * 3;
        rightEndY = height / 4f * 1.2f;

        ValueAnimator animX = ValueAnimator
                .ofFloat(rightStartX, rightEndX)
                .setDuration(400);

        ValueAnimator animY = ValueAnimator
                .ofFloat(rightStartY, rightEndY)
                .setDuration(400);

        animX.addUpdateListener(new RightEndXUpdateListener(this));
        animY.addUpdateListener(new RightEndYUpdateListener(this));
        animX.addListener(new RightStrokeListener(this));
        animX.start();
        animY.start();
    }

    public void setListener(AnimationControl listener) {
        this.listener = listener;
    }

    public CheckmarkView(Context context) {
        this(context, null);
    }

    public CheckmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handler = new Handler();

        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        canvas.drawCircle(width / 2f, height / 2f, width / 2f, fillPaint);

        // The check mark is built from two strokes that are animated one after the other
        if (drawLeftStroke) {
            path.moveTo(leftStartX, leftStartY);
            path.lineTo(leftEndX, leftEndY);
        }

        if (drawRightStroke) {
            path.lineTo(rightEndX, rightEndY);
        }

        canvas.drawPath(path, strokePaint);

        if (showBadge) {
            int bx = getWidth() - BitmapConverter.dpToPx(23.0f);
            int by = 0;
            canvas.drawBitmap(badgeBitmap, bx, by, strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        this.height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
