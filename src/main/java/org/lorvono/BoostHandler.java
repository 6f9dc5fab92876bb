package org.lorvono;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.greenapp.auto.optimizer.R;

import isad.BoostActivity;

public class BoostHandler extends Handler {
    final BoostActivity activity;

    public BoostHandler(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                BoostActivity.getCheckImage(activity).setBackgroundResource(R.drawable.dx);
                BoostActivity.getIconImage(activity).setVisibility(View.INVISIBLE);

                activity.handler.sendEmptyMessageDelayed(2, 300);
                return;
            case 2:
                BoostActivity.getCheckImage(activity).setBackgroundResource(R.drawable.dp);
                BoostActivity.getIconImage(activity).setVisibility(View.VISIBLE);

                activity.handler.sendEmptyMessageDelayed(1, 100);
                return;
            case 3:

                activity.onReady();
                activity.handler.removeMessages(1);
                activity.handler.removeMessages(2);

                BoostActivity.getSlideLayout(activity).setVisibility(View.VISIBLE);
                String[] strings = FileSizeCalculator.formatSize(BoostActivity.getTotalSize(activity) * 1024L);
                BoostActivity.getResultSizeText(activity).setText(strings[0]);
                BoostActivity.getResultUnitText(activity).setText(strings[1]);

                BoostActivity.startSlideAnimation(activity);

                return;
            case 4:
                activity.finish();
                return;
            case 5:
                // scan took too long: stop the scanner and show what was found so far
                if (BoostActivity.getScanner(activity) != null) {
                    BoostActivity.getScanner(activity).setListener(null);
                    BoostActivity.getScanner(activity).cancel();
                    new BoostScanListener(activity).onLimitReached();
                    return;
                }
                return;
            case 7:
                if (BoostActivity.getImageIndex(activity) == 0) {
                    BoostActivity.getGifImage(activity).setVisibility(View.INVISIBLE);
                    return;
                } else {
                    BoostActivity.getGifImage(activity).setVisibility(View.GONE);
                    return;
                }
            default:
        }
    }
}
