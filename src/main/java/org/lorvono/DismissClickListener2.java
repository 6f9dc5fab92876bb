package org.lorvono;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final ConfirmDialogFragment owner;

    DismissClickListener2(final ConfirmDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.dismiss();
    }
}
