package org.lorvono;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import app.memory.scan.ScanActivity;

public class MemoryCleanClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public MemoryCleanClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @TargetApi(21)
    @Override
    public void onClick(View v) {
        final int cleanedSizeMb = ScanActivity.getTotalSize(this.activity);

        if (cleanedSizeMb > 1000) {
            ScanActivity.getSizeUnit(this.activity).setText(StringTable.largeSizeUnit);
            ScanActivity.getSizeTitle(this.activity).setText(this.activity.sizeFormat.format(cleanedSizeMb / 1000F));
        } else {
            ScanActivity.getSizeUnit(this.activity).setText(StringTable.smallSizeUnit);
            ScanActivity.getSizeTitle(this.activity).setText(cleanedSizeMb + "");
        }

        ScanActivity.setScanIndex(this.activity, 0);

        final int firstVisiblePosition = ScanActivity.getLayoutManager(this.activity).findFirstVisibleItemPosition();
        final int lastVisiblePosition = ScanActivity.getLayoutManager(this.activity).findLastVisibleItemPosition();
        ScanActivity.setListLimit(this.activity, lastVisiblePosition - firstVisiblePosition);

        int i = firstVisiblePosition;
        boolean notEnd = false;
        while (i < ScanActivity.getSelected(this.activity).size()) {
            boolean checked = ScanActivity.getSelected(this.activity).get(i);
            if (!checked) {
                i++;
            } else {
                if (ScanActivity.getListLimit(this.activity) + i < ScanActivity.getSelected(this.activity).size()) {
                    ScanActivity.getItemList(this.activity).scrollToPosition(ScanActivity.getListLimit(this.activity) + i - 1);
                } else {
                    ScanActivity.getItemList(this.activity).scrollToPosition(ScanActivity.getSelected(this.activity).size() - 1);
                }
                ScanActivity.getItemAdapter(this.activity).notifyDataSetChanged();
                notEnd = true;
                break;
            }
        }

        ScanActivity.setResultsShown(this.activity, true);
        ScanActivity.setAnimating(this.activity, true);

        try {
            ValueAnimator colorAnimation = new ValueAnimator();
            colorAnimation.setIntValues(Color.parseColor(StringTable.startColor), Color.parseColor(StringTable.endColor));
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.setDuration(2000);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.addUpdateListener(new ColorUpdateListener(this));
            colorAnimation.start();
        } catch (NoSuchMethodError exc) {
            ScanActivity.getRingView(this.activity).setColor(Color.parseColor(StringTable.endColor));
        }


        final int at0 = BitmapConverter.dpToPx(12.0F);
        final int at1 = BitmapConverter.dpToPx(16.0F);
        final int atv = BitmapConverter.dpToPx(15.0F);

        // shaking offsets, settling on the last value
        ScanActivity.setPulseAnimator(this.activity, ValueAnimator.ofInt(
                        at0, at1, at0, at1, at0, at1, at0, at1,
                        at0, at1, at0, at1, at0, at1, at0, at1,
                        at0, at1, at0, at1, at0, at1, at0, at1,
                        at0, at1, at0, at1, at0, at1, at0, at1,
                        at0, at1, atv));

        ScanActivity.getPulseAnimator(this.activity).setDuration(5000);
        ScanActivity.getPulseAnimator(this.activity).setRepeatCount(ValueAnimator.INFINITE);
        ScanActivity.getPulseAnimator(this.activity).setRepeatMode(ValueAnimator.RESTART);
        ScanActivity.getPulseAnimator(this.activity).addUpdateListener(new PositionUpdateListener(this));
        ScanActivity.getPulseAnimator(this.activity).addListener(new MoveIconOnAnimEndListener(this));

        ScanActivity.triggerTimers(this.activity);

        ScanActivity.getPulseAnimator(this.activity).start();

        if (notEnd) {
            ScanActivity.getHandler(this.activity).sendEmptyMessage(2);
        } else {
            ScanActivity.triggerFinishScan(this.activity);
        }
    }
}
