/*
 * Shows a full-screen window added straight to the WindowManager and plays a chained animation in
 * it: the icon rises from the bottom of the screen to the middle, spins while small images appear
 * and vanish around it, shrinks away, and a result panel grows in and plays a checkmark. Each step
 * starts the next from an animator end listener or a Handler delay, and the listener classes reach
 * back into this object's package-private views and flags. Because of that, inflateView must set
 * those views before any animation runs. dismiss removes the window, and a later show inflates a
 * fresh view into it.
 */
package org.lorvono;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import java.util.Random;

import app.ui.checkmark.CheckmarkView;

public class CleanerOverlay {

    /**
     * Both static values are read once, when the class loads, and reused by every instance.
     */
    private static final Context appContext = AppContext.getContext();
    private static final int screenHeight =  BitmapConverter.getScreenHeight();
    /**
     * Read from FeatureFlags in show; updateSizeText picks its text branch from it.
     */
    private int elapsedSeconds;
    private CheckmarkView checkmarkView;
    private RelativeLayout resultLayout;
    private WindowManager windowManager;
    private RelativeLayout closeLayout;
    private WindowManager.LayoutParams windowParams;

    private View rootView;
    RelativeLayout resultPanel;
    private RelativeLayout bottomLayout;

    ImageView rotatingIcon;
    RelativeLayout iconLayout;
    TextView sizeText;
    TextView statusText;

    /**
     * Cleared, together with slidePending and sparklesStopped, by resetState on each show.
     */
    boolean textShown;

    Handler handler = new Handler();
    boolean slidePending;

    /**
     * Set by scaleOutIcon so spawnSparkle stops adding images for the rest of the spin.
     */
    private boolean sparklesStopped;
    private Random random = new Random();
    private int stepCount = 5;


    /**
     * Instances come only from create.
     */
    private CleanerOverlay() {
    }

    private void configureWindow(boolean b) {
    }

    public static CleanerOverlay create() {
        return new CleanerOverlay();
    }

    /**
     * The null check makes repeated calls harmless; clearing rootView marks the window as removed.
     */
    public void dismiss() {
        if (rootView != null) {
            windowManager.removeView(rootView);
            rootView = null;
        }
    }

    /**
     * Fetches the window manager and builds the layout params once; later shows reuse them.
     */
    private void ensureWindowParams() {

        if (windowManager == null) {

            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowParams == null) {

            windowParams = new WindowManager.LayoutParams();

            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // KitKat and later use the toast window type, earlier releases use the phone type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            windowParams.format = PixelFormat.RGBA_8888;

            windowParams.gravity = Gravity.TOP | Gravity.LEFT;

            // These flags lay the window out over the whole screen and keep it shown over the lock
            // screen.
            windowParams.flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

            windowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Fades both texts from transparent to opaque over 500 ms through OverlayAlphaListener.
     */
    final void fadeInText() {

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(
                new float[]{0.0f, 1.0f}).setDuration(500);
        alphaAnimator.addUpdateListener(new OverlayAlphaListener(this));
        alphaAnimator.addListener(new TextFadeInListener(this));
        alphaAnimator.start();
    }


    /**
     * The flag is set before the shrink starts, so rotation frames still arriving add no new
     * images.
     */
    final void scaleOutIcon() {

        sparklesStopped = true;

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f}).setDuration(500);

        ValueAnimator.AnimatorUpdateListener updateListener = new OverlayScaleListener(this);
        scaleAnimator.addUpdateListener(updateListener);

        AnimatorListenerAdapter endListener = new ScaleOutEndListener(this);
        scaleAnimator.addListener(endListener);

        scaleAnimator.start();
    }


    private void animateToCenter() {

        // Centres a 69dp-tall block vertically; for example, at 1920px tall and density 3, (1920 -
        // 207) / 2 = 856.
        int targetY = (screenHeight - BitmapConverter.dpToPx(69)) / 2;

        // Starts at screenHeight, just below the visible area, so the icon slides up into view.
        ValueAnimator moveAnimator = ValueAnimator.ofInt(new int[]{screenHeight, targetY}).setDuration(500);

        ValueAnimator.AnimatorUpdateListener updateListener = new PanelYUpdateListener(this);
        moveAnimator.addUpdateListener(updateListener);

        AnimatorListenerAdapter endListener = new CenterEndListener(this);
        moveAnimator.addListener(endListener);

        moveAnimator.start();
    }


    /**
     * Runs on every rotation frame; each call has a 1 in 4 chance of adding a 7dp image between
     * 14dp and just under 54dp from the icon group's top-left corner, and that image is removed
     * 300 ms later.
     */
    final void spawnSparkle() {

        if (!sparklesStopped && random.nextInt(4) == 0) {

            ImageView sparkView = new ImageView(appContext);

            sparkView.setImageResource(R.drawable.fq);

            int randomX = random.nextInt(BitmapConverter.dpToPx(40)) + BitmapConverter.dpToPx(14);

            int randomY = random.nextInt(BitmapConverter.dpToPx(40)) + BitmapConverter.dpToPx(14);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(BitmapConverter.dpToPx(7), BitmapConverter.dpToPx(7));

            params.leftMargin = randomX;
            params.topMargin = randomY;

            iconLayout.addView(sparkView, params);

            handler.postDelayed(new RemoveSparkRunnable(this, sparkView), 300);
        }



    }

    /** Defining view. */
    private void inflateView() {
        // Must run after ensureWindowParams, because it adds the view with the window manager and
        // params set there.
        rootView = View.inflate(appContext, R.layout.ca, null);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.i8);
        iconLayout = (RelativeLayout) rootView.findViewById(R.id.ma);
        rotatingIcon = (ImageView) rootView.findViewById(R.id.o9);
        resultPanel = (RelativeLayout) rootView.findViewById(R.id.o_);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resultPanel.getLayoutParams();
        // Places the panel a third of the way down, less 60dp; for example, (1920 - 180) / 3 = 580
        // at density 3.
        layoutParams.topMargin = (screenHeight - BitmapConverter.dpToPx(60)) / 3;

        resultPanel.setLayoutParams(layoutParams);
        checkmarkView = (CheckmarkView) rootView.findViewById(R.id.fw);
        statusText = (TextView) rootView.findViewById(R.id.fg);
        sizeText = (TextView) rootView.findViewById(R.id.fe);

        resultLayout = (RelativeLayout) rootView.findViewById(R.id.oa);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.ob);
        windowManager.addView(rootView, windowParams);
    }


    private void resetState() {
        textShown = false;
        slidePending = false;
        sparklesStopped = false;
    }


    private void setupCloseClick() {

        View.OnClickListener closeListener = new OverlayCloseListener(this);
        this.closeLayout.setOnClickListener(closeListener);
    }


    /**
     * ShowResultRunnable is posted 300 ms in, so the checkmark starts while the 500 ms scale-in is
     * still running.
     */
    final void scaleInPanel() {

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(500);

        ValueAnimator.AnimatorUpdateListener updateListener = new PanelScaleListener(this);

        scaleAnimator.addUpdateListener(updateListener);

        AnimatorListenerAdapter endListener = new PanelScaleEndListener(this);

        scaleAnimator.addListener(endListener);

        scaleAnimator.start();

        handler.postDelayed(new ShowResultRunnable(this), 300);
    }


    /**
     * The order matters: ensureWindowParams must come before inflateView, and the state must be
     * reset before the animations read it.
     */
    public void show() {
        ensureWindowParams();
        resetState();
        inflateView();
        configureWindow(true);
        setupCloseClick();
        elapsedSeconds = FeatureFlags.getElapsedSeconds();
        PrefsTimestamps.getInstance().saveCleanTime();
        beginEnter();
    }


    final void startRotation() {

        // 1080 degrees is three full turns in 1500 ms, speeding up through AccelerateInterpolator.
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1080.0f}).setDuration(1500);

        ValueAnimator.AnimatorUpdateListener updateListener = new IconRotateListener(this);

        rotateAnimator.addUpdateListener(updateListener);

        rotateAnimator.setInterpolator(new AccelerateInterpolator());

        rotateAnimator.start();

        // Posted at 1000 ms, before the spin ends, so the shrink overlaps the last part of the
        // rotation.
        handler.postDelayed(new ScaleOutIconRunnable(this), 1000);
    }

    final void showResultPanel() {

        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The callback is set before the animation plays, so its onCancel can start fadeInText.
     */
    final void showProgress() {

        checkmarkView.setListener(new OverlayCallback(this));

        checkmarkView.setVisibility(View.VISIBLE);

        checkmarkView.playSuccessAnimation();
    }


    final void slideUpPanel() {

        int currentTop = resultPanel.getTop();

        // Example: a top of 580px less 90dp (270px at density 3) gives 310.
        int targetTop = currentTop - BitmapConverter.dpToPx(90);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resultPanel.getLayoutParams();

        ValueAnimator slideAnimator = ValueAnimator.ofInt(currentTop, targetTop).setDuration(500);

        ValueAnimator.AnimatorUpdateListener updateListener = new TopMarginUpdateListener(this, layoutParams);
        slideAnimator.addUpdateListener(updateListener);

        AnimatorListenerAdapter endListener = new PanelSlideEndListener(this);
        slideAnimator.addListener(endListener);

        slideAnimator.start();
    }


    private void beginEnter() {

        animateToCenter();
    }


    /** Shows a freed size in MB picked from ranges of the usage value. */
   final void updateSizeText() {

        statusText.setVisibility(View.VISIBLE);
        sizeText.setVisibility(View.VISIBLE);

        // Example: elapsedSeconds 1800 hits the third branch and shows a value from 100 to 199 MB;
        // below 20 it shows "Optimal" and hides the size text.
        if (elapsedSeconds < 20) {
            statusText.setText("Optimal");
            sizeText.setVisibility(View.GONE);
        } else if (elapsedSeconds >= 20 && elapsedSeconds < 60) {
            int a = random.nextInt(50) + 50;
            sizeText.setText(a + "MB");
        } else if (elapsedSeconds >= 60 && elapsedSeconds < 3600) {
            int a = random.nextInt(100) + 100;
            sizeText.setText(a + "MB");
        } else if (elapsedSeconds >= 3600 && elapsedSeconds < 14400) {
            int a = random.nextInt(100) + 200;
            sizeText.setText(a + "MB");
        } else {
            int a = random.nextInt(100) + 300;
            sizeText.setText(a + "MB");
        }
    }

}
