package org.lorvono;

class ScheduleCloseRunnable implements Runnable {

    final OverlayScaleOutListener listener;


    ScheduleCloseRunnable(OverlayScaleOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.widget.slideUpPanel();
    }

}
