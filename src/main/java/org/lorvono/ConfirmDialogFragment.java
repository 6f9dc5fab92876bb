/*
 * Full-screen confirmation dialog with a message, a dismiss button and an action button.
 * setMessage and setActionListener only store values. Call them before the view is created,
 * because onCreateView binds them once, through bindViews and then bindData. Later calls do not
 * change a dialog that is already showing.
 */
package org.lorvono;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

public class ConfirmDialogFragment extends DialogFragment {
    private View contentView;
    private TextView titleView;
    private RelativeLayout dismissButton;
    String message;
    private RelativeLayout actionButton;
    private View.OnClickListener actionListener;

    private void bindViews() {
        titleView = contentView.findViewById(R.id.df);
        dismissButton = contentView.findViewById(R.id.dg);
        actionButton = contentView.findViewById(R.id.dh);
    }

    private void bindData() {
        dismissButton.setOnClickListener(new DialogCancelClickListener( this));
        actionButton.setOnClickListener(actionListener);
        titleView.setText(message);
    }

    public void setActionListener(final View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // This is requested before the content view exists, because Android requires window
        // features to be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        ViewGroup viewGroup = (ViewGroup) window.findViewById(android.R.id.content);
        // The window's content frame is passed only to resolve layout params. With attachToRoot
        // false, attaching the view is left to the DialogFragment.
        contentView = inflater.inflate(R.layout.b_, viewGroup, false);
        // This swaps the default dialog background for semi-transparent black. The next line
        // stretches the window to full screen, so the dimmed layer covers everything behind the
        // dialog content.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
        bindData();
        return contentView;
    }

}
