package app.countdown;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import org.lorvono.BitmapConverter;
import org.lorvono.Constants;
import org.lorvono.CountdownCallback;
import org.lorvono.CountdownHandler;

public class CountdownView extends View {
    private Paint circlePaint;

    private Paint textPaint;

    private Paint arcPaint;

    private int padding = BitmapConverter.dpToPx( 4.0F );

    private int seconds;
    private int sweepAngle;

    private ValueAnimator animator;
    private boolean showing;
    private final Rect textBounds = new Rect();
    private Handler handler = new CountdownHandler( this );

    private CountdownCallback callBack;


    public CountdownView( Context context ) {
        this( context, null );
        initPaints();
    }


    public CountdownView( Context context, AttributeSet attrs ) {
        this( context, attrs, 0 );
        initPaints();
    }


    public CountdownView( Context context, AttributeSet attributeSet, int defStyleAttr ) {
        super( context, attributeSet, defStyleAttr );
        initPaints();
    }

    //region 访问
    public static Handler getHandler( CountdownView view ) {
        return view.handler;

    }


    public static ValueAnimator getAnimator( CountdownView view ) {
        return view.animator;
    }


    public static int getSeconds( CountdownView view ) {
        return view.seconds;
    }


    //endregion


    /**
     * Decreases the view's seconds counter by one
     *
     * @param view the view
     *
     * @return the seconds value before decrementing
     */
    public static int decrementSeconds( CountdownView view ) {
        return view.seconds--;

    }

    /**
     * Init paints
     */
    private void initPaints() {
        // Set up a default TextPaint object
        textPaint = new Paint();
        textPaint.setAntiAlias( true );
        textPaint.setColor( Color.WHITE );
        textPaint.setStyle( Paint.Style.FILL_AND_STROKE );

        // Set up a default circle paint
        circlePaint = new Paint();
        circlePaint.setAntiAlias( true );
        circlePaint.setStyle( Paint.Style.FILL_AND_STROKE );

        // Set up a default arc object
        arcPaint = new Paint();
        arcPaint.setAntiAlias( true );
        arcPaint.setStrokeWidth( BitmapConverter.dpToPx( 2.0F ) );
        arcPaint.setStyle( Paint.Style.STROKE );
    }


    @Override
    protected void onDraw( Canvas canvas ) {
        super.onDraw( canvas );

        if( showing ) {
            // A filled circle is drawn as the background
            canvas.drawCircle( getWidth() / 2, getHeight() / 2, getWidth() / 2, circlePaint );

            // An outlined arc (sweep) starting at the top is drawn as the foreground
            canvas.drawArc( new RectF( padding, padding, getWidth() - padding, getHeight() - padding ), -90, sweepAngle, false, arcPaint );

            // The seconds text is drawn centred in the view
            String text;
            if( seconds > 0 ) {
                text = seconds + " s";
            } else {
                text = Constants.DONE_TEXT;
            }
            textPaint.getTextBounds( text, 0, text.length(), textBounds );
            canvas.drawText( text, getWidth() / 2 - textBounds.exactCenterX(), getHeight() / 2 - textBounds.exactCenterY(), textPaint );
        }
    }


    /**
     * Sets the countdown callback.
     *
     * @param listener The callback
     */
    public void setCallBack( CountdownCallback listener ) {
        this.callBack = listener;
    }


}
