package org.lorvono;

import android.os.Handler;
import android.os.Message;

import app.countdown.CountdownView;

/**
 * Ticks a CountdownView: each message takes one second off and redraws it, and asks for the next
 * tick one second later while seconds remain.
 */
public class CountdownHandler extends Handler {

    final CountdownView view;

    public CountdownHandler(CountdownView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (CountdownView.decrementSeconds(this.view) > 1) {
            sendEmptyMessageDelayed(0, 1000);
        }
        this.view.invalidate();
    }
}
