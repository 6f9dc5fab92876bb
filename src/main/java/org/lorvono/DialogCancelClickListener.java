package org.lorvono;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ConfirmDialogFragment owner;

    DialogCancelClickListener(final ConfirmDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
