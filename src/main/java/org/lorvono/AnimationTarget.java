package org.lorvono;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The host that AnimationEndAction, AnimationFinishedListener, LayoutChangeListener, ScrollAnimListener
 * and TranslateUpdater call back. Nothing in the app creates one or starts its animations, so it
 * holds only what those helpers use: the view they move, the flags that choose scrolling over
 * translation, and the callbacks, which have nothing to run until a screen drives them.
 */
class AnimationTarget {

    static boolean scrollByDelta;
    static boolean useScroll;

    final LayoutNotifyingView view;

    AnimationTarget(LayoutNotifyingView view) {
        this.view = view;
        view.setOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    /** True once the view has been laid out with a size. */
    boolean isReady() {
        return view.getHeight() > 0;
    }

    void runIntro() {
    }

    void runSkip() {
    }

    void finishAnimation(int index) {
    }

    void onAnimationFinished() {
    }

    /** A FrameLayout that tells one LayoutCallback about each layout pass. */
    static class LayoutNotifyingView extends FrameLayout {

        private LayoutCallback callback;

        LayoutNotifyingView(Context context) {
            super(context);
        }

        void setOnLayoutChangeListener(LayoutCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (callback != null) {
                callback.onLayout(this, left, top, right, bottom);
            }
        }
    }
}
