package main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.greenapp.auto.optimizer.R;

import org.lorvono.BaseActivity;
import org.lorvono.BoostNotifier;

import app.deviceinfo.DeviceInfoActivity;
import app.home.HomeActivity;
import app.uninstall.UninstallActivity;

/**
 * The launcher screen: one entry for each screen that no other screen opens, and the status-bar
 * notification and clean reminder started once the app opens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.open_home).setOnClickListener(this);
        findViewById(R.id.open_device_info).setOnClickListener(this);
        findViewById(R.id.open_uninstall).setOnClickListener(this);
        BoostNotifier.init();
        BoostNotifier.checkReminder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_home:
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.open_device_info:
                startActivity(new Intent(this, DeviceInfoActivity.class));
                break;
            case R.id.open_uninstall:
                startActivity(new Intent(this, UninstallActivity.class));
                break;
        }
    }
}
