package org.lorvono;

/**
 * Told by CheckmarkView when its tick starts to draw and when the tick is finished.
 */
public interface AnimationControl {
    void onStart();

    void onCancel();
}
