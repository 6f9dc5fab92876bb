/*
 * Shows a full-width overlay, 110 dp tall, at the bottom-left of the screen, with an icon that
 * plays a frame animation and then hides itself. show inflates and adds the view and starts the
 * animation. After three passes, StopAnimationTask puts in a still image and schedules CloseTask,
 * which hides the window 5000 ms later. A tap anywhere on the overlay hides it at once. One
 * eagerly created instance keeps the view, the window manager and the layout params between calls.
 */
package org.lorvono;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.greenapp.auto.optimizer.R;

public class FloatWindow {
    ImageView iconView;
    AnimationDrawable frameAnimation;
    private View rootView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private FloatWindow() {
    }

    private void startAnimation() {
        // The frame animation is set as the background, so getBackground returns it as an
        // AnimationDrawable.
        iconView.setBackgroundResource(R.drawable.b3);
        frameAnimation = (AnimationDrawable) iconView.getBackground();
        if (frameAnimation != null && !frameAnimation.isRunning()) {
            frameAnimation.start();
            int duration = 0;
            // One pass lasts the sum of the frame durations. With 10 frames of 100 ms that is 1000
            // ms, so the stop task runs after 3000 ms.
            for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
                duration += frameAnimation.getDuration(i);
            }
            // new Handler() uses the calling thread's looper, so show must run on a thread that
            // has one.
            Handler handler = new Handler();
            handler.postDelayed(new StopAnimationTask(this), duration * 3);
        }
    }

    public static FloatWindow getInstance() {

        if (instance == null) {
            synchronized (lock) {

                if (instance == null) {
                    instance = new FloatWindow();
                }
            }

        }
        return instance;

    }

    /**
     * Second step of the timed close: once the animation has stopped, it hides the window 5000 ms
     * later.
     */
    final void scheduleHide() {

        Handler handler = new Handler();
        handler.postDelayed(new CloseTask(this), 5000);

    }

    public void show() {
        // The view is kept between shows and inflated again only after hide has cleared it.
        if (rootView == null)
            rootView = View.inflate(AppContext.getContext(),
                    R.layout.be, null);

        rootView.setOnClickListener(new HideWindowClickListener(this));
        iconView = (ImageView) rootView.findViewById(R.id.mm);
        windowManager = (WindowManager) AppContext.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // The params are built once and reused, so later shows keep the window type chosen the
        // first time.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();

            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = BitmapConverter.dpToPx(110.0F);
            layoutParams.type = getWindowType();
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            // FLAG_NOT_FOCUSABLE keeps key input and focus with other windows; the other flags let
            // the overlay appear over the lock screen and turn the display on.
            layoutParams.flags = LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                    | LayoutParams.FLAG_NOT_FOCUSABLE
                    | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | LayoutParams.FLAG_TURN_SCREEN_ON
                    | LayoutParams.FLAG_DISMISS_KEYGUARD;
        }
        if (rootView.getParent() == null)
            windowManager.addView(rootView, layoutParams);
        startAnimation();
    }

    /**
     * Chooses the overlay type by API level. Level 26 and up uses TYPE_APPLICATION_OVERLAY; level
     * 25 and levels below 19 keep TYPE_SYSTEM_ALERT. Level 24 and levels 19 to 23 use TYPE_TOAST,
     * except on one brand each, which keeps TYPE_SYSTEM_ALERT.
     */
    public int getWindowType() {
        int windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.BRAND.equalsIgnoreCase("xiaomi")) {

                    windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

                } else {
                    windowType = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.BRAND.equalsIgnoreCase("vivo")) {

                    windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    windowType = WindowManager.LayoutParams.TYPE_TOAST;
                }

            }
        }

        return windowType;
    }

    /**
     * Does nothing once hidden, so both the tap and CloseTask can call it safely in either order;
     * rootView is cleared only if removal succeeds.
     */
    public void hide() {
        if (rootView != null) {
            try {
                windowManager.removeView(rootView);
                rootView = null;
            } catch (Exception e) {
            }
        }
    }

    private static FloatWindow instance = new FloatWindow();
    private static Object lock = new Object();
}
