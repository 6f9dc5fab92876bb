/*
 * Click handler for ResultActivity. It disables the gif view and shows the frame for the current
 * remaining count. It then decrements that shared static count and resets the views.
 */
package org.lorvono;

import android.view.View;

import app.result.ResultActivity;

public class ScanClickListener implements View.OnClickListener {
    final ResultActivity owner;

    public ScanClickListener(final ResultActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        ResultActivity.getGifView(owner).setEnabled(false);
        // The count is read before it is decremented, so the frame shown uses the value from
        // before this click.
        ResultActivity.triggerShowFrame(owner, ResultActivity.getRemaining());
        ResultActivity.decrementRemaining();
        ResultActivity.invokeResetViews(owner);
    }
}
