/*
 * Click handler that closes the result screen by finishing the ResultActivity it was built with.
 */
package org.lorvono;

import android.view.View;

import app.result.ResultActivity;

public class CloseClickListener implements View.OnClickListener {
    final ResultActivity owner;

    public CloseClickListener(final ResultActivity owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.finish();
    }
}
