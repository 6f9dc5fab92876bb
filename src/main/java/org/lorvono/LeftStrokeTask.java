package org.lorvono;

import app.ui.checkmark.CheckmarkView;

/**
 * Posted by playSuccessAnimation: starts drawing the left stroke of the tick.
 */
public class LeftStrokeTask implements Runnable {

    final CheckmarkView view;

    public LeftStrokeTask(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CheckmarkView.setDrawLeftStroke(this.view, true);
        CheckmarkView.runLeftStroke(this.view);
    }
}
