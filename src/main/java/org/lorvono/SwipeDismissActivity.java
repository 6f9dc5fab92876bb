/*
 * Base activity whose whole content can be dragged left and swiped away. dispatchTouchEvent
 * records where a touch starts and moves the content with leftward drags. On release it either
 * animates the content off the left edge and finishes, through SwipeUpdateListener and
 * SwipeEndListener, or animates it back to 0.
 */
package org.lorvono;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDismissActivity extends BaseActivity {
    View contentView;

    float startX = 0;

    float screenHeight;

    float startY = 0;

    float screenWidth;


    private void animateDismiss(float currentTranslation) {

        // Only content already left of its origin is slid away.
        if (contentView.getX() >= 0) {
            return;
        }

        // Starts from the release offset and ends a full screen width to the left, so the view
        // leaves the screen completely.
        ValueAnimator dismissAnimator = ValueAnimator.ofFloat(currentTranslation, -screenWidth);
        dismissAnimator.setDuration(400);
        dismissAnimator.start();

        ValueAnimator.AnimatorUpdateListener updateListener = new SwipeUpdateListener(this);

        dismissAnimator.addUpdateListener(updateListener);

        AnimatorListenerAdapter endListener = new SwipeEndListener(this);

        dismissAnimator.addListener(endListener);
    }


    private void dragContent(float dx, float dy) {

        if (contentView.getX() > 0) {
            return;
        }

        if (dx >= 0) {
            return;
        }

        // Drags that are mostly vertical are ignored; for example, dx -50 with dy 80 is skipped
        // because 80 > 70.
        if (Math.abs(dy) > Math.abs(dx) + 20) {
            return;
        }

        contentView.setX(dx);
    }

    private void snapBack(float currentTranslation) {

        if (contentView.getX() >= 0) {
            // Not moved to the left; reset to origin
            contentView.setX(0);
            return;
        }

        ObjectAnimator snapAnimator = ObjectAnimator.ofFloat(contentView, "X",
                new float[]{currentTranslation, 0});
        snapAnimator.setDuration(300);
        snapAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - startX;
                float deltaY = event.getY() - startY;
                dragContent(deltaX, deltaY);
                break;

            case MotionEvent.ACTION_UP:
                float finalDeltaX = event.getX() - startX;
                // The swipe must pass a fifth of the width; on a 1080px screen that means more
                // than 216px to the left.
                if (-finalDeltaX > screenWidth / 5) {
                    animateDismiss(finalDeltaX);
                    // Returning true consumes the release, so child views never receive it.
                    return true;
                } else {
                    snapBack(finalDeltaX);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The content frame holds everything a subclass sets as its layout, so moving it moves the
        // whole screen.
        contentView = findViewById(android.R.id.content);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;

        screenHeight = displayMetrics.heightPixels;

    }


}
