package app.launch;

import android.os.Bundle;

import org.lorvono.BaseActivity;
import org.lorvono.CleanerOverlay;

/**
 * Target of the one-tap boost shortcut and of the notification's boost button: shows the
 * CleanerOverlay above whatever is on screen and closes at once.
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CleanerOverlay.create().show();
        finish();
    }
}
