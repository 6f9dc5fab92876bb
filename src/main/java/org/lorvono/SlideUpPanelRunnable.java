package org.lorvono;

class SlideUpPanelRunnable implements Runnable {

    final OverlayScaleOutListener listener;


    SlideUpPanelRunnable(OverlayScaleOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.widget.slideUpPanel();
    }

}
