package org.lorvono;

class SlideUpPanelRunnable implements Runnable {

    final TextFadeInListener listener;


    SlideUpPanelRunnable(TextFadeInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.widget.slideUpPanel();
    }

}
