/*
 * Home screen that turns taps on five rating stars, a share row, a rate row, a settings row, a
 * clean row and an accessibility row into actions. onCreate inflates the layout, then initViews
 * binds the views and builds starViews, and setListeners sends most taps to onClick, which
 * dispatches on the view id. The accessibility row chooses its next screen from the system
 * accessibility setting and the SettingsManager first-run flag, and it clears a stored badge flag
 * that onResume reads to show or hide newBadge.
 */
package app.home;

import app.deviceinfo.DeviceInfoActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;

import org.lorvono.Constants;
import org.lorvono.HomeFinishClickListener;
import org.lorvono.NoOpClickListener;
import org.lorvono.PrefsHelper;
import org.lorvono.SettingsManager;
import org.lorvono.ShortcutHelper;
import org.lorvono.SwipeDismissActivity;


import app.scan2.ScanActivity;

import guide.GuideActivity;

public class HomeActivity extends SwipeDismissActivity implements View.OnClickListener {

    /**
     * star1 to star5 are the rating stars, left to right; initViews adds them to starViews in this
     * order.
     */
    private ImageView star1, star2, star3, star4, star5;
    private ImageView statusIcon, accessIcon;
    private ImageView newBadge;
    private RelativeLayout shareLayout, deviceInfoLayout, rateLayout, promoLayout, accessibilityLayout, shortcutLayout, backLayout;
    
    /**
     * Index i holds star i+1; setRating reads indices 0 to 4, so the list must hold exactly these
     * five views in order.
     */
    private ArrayList<ImageView> starViews;
    /**
     * Kept across taps so repeated addShortcuts calls reuse one toast instead of queueing new ones.
     */
    private Toast toast;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so it applies to this closing; 0 means no enter animation, and
        // R.anim.l plays on exit.
        overridePendingTransition(0, R.anim.l);
    }

    // open DeviceInfoActivity
    private void openDeviceInfo() {
        startActivity(new Intent(this, DeviceInfoActivity.class));
    }

    private void addShortcuts() {
        // Each shortcut call has its own try so a failure in the first still runs the second and
        // the toast.
        try {
            ShortcutHelper.removeShortcut();
        } catch (Exception e) {}
        try {
            ShortcutHelper.addShortcutWithIcon();
        } catch (Exception e) {}
        
        if (toast == null) {
            // later calls only reset the text and show the same toast again
            toast = Toast.makeText(this, Constants.TOAST_MESSAGE, Toast.LENGTH_SHORT);
        } else {
            toast.setText(Constants.TOAST_MESSAGE);
        }
        toast.show();
    }

    // handle star click
    private void setRating(int rating) {
        // Example: rating 3 gives indices 0 to 2 drawable ft and indices 3 and 4 drawable fs.
        for (int i = 0; i < 5; i++) {
            if (i < rating) {
                starViews.get(i).setImageResource(R.drawable.ft);
            } else {
                starViews.get(i).setImageResource(R.drawable.fs);
            }
        }
        // Only a full five-star rating also opens the store link.
        if (rating == 5) {
            shareApp();
        }
    }

    // open the link built from the store prefix and this app's package name
    private void shareApp() {
        try {
            String packageName = getPackageName();
            // Any exception from building or starting the intent is swallowed, so a failed launch
            // does nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.STORE_URL_PREFIX + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {}
    }

    private void setAccessIcon(boolean isEnabled) {
        // Drawable ef marks true and ed marks false, as in setStatusIcon.
        if (isEnabled) {
            accessIcon.setImageResource(R.drawable.ef);
        } else {
            accessIcon.setImageResource(R.drawable.ed);
        }
    }

    // open the accessibility guide while the service is off, else the next screen
    private void openNextScreen() {
        // The accessibility check comes first, so the guide opens even on a first run while the
        // service is off.
        if (!isAccessibilityEnabled()) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (SettingsManager.getInstance().isFirstRun()) {
            startActivity(new Intent(this, ScanActivity.class));
        } else {
            startActivity(new Intent(this, ScanActivity.class));
        }
    }

    private void setListeners() {
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        statusIcon.setOnClickListener(this);
        accessIcon.setOnClickListener(this);
        accessibilityLayout.setOnClickListener(this);
        shortcutLayout.setOnClickListener(this);
        deviceInfoLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        // These two rows get their own listener classes; their ids are not handled in onClick.
        backLayout.setOnClickListener(new HomeFinishClickListener(this));
        promoLayout.setOnClickListener(new NoOpClickListener(this));
    }

    private void onShareClicked(View view) {
        shareApp();
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.dv);
        shareLayout = (RelativeLayout) findViewById(R.id.hr);
        star1 = (ImageView) findViewById(R.id.hs);
        star2 = (ImageView) findViewById(R.id.ht);
        star3 = (ImageView) findViewById(R.id.hu);
        star4 = (ImageView) findViewById(R.id.hv);
        star5 = (ImageView) findViewById(R.id.hw);
        statusIcon = (ImageView) findViewById(R.id.hk);
        accessIcon = (ImageView) findViewById(R.id.hm);
        deviceInfoLayout = (RelativeLayout) findViewById(R.id.hq);
        rateLayout = (RelativeLayout) findViewById(R.id.hx);
        promoLayout = (RelativeLayout) findViewById(R.id.hy);
        // the promo row is hidden as soon as it is found
        promoLayout.setVisibility(View.GONE);
        accessibilityLayout = (RelativeLayout) findViewById(R.id.hn);
        shortcutLayout = (RelativeLayout) findViewById(R.id.hp);
        newBadge = (ImageView) findViewById(R.id.ho);
        
        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);

        // below API 18 the row keeps the visibility set in the layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            accessibilityLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setStatusIcon(boolean isEnabled) {
        if (isEnabled) {
            statusIcon.setImageResource(R.drawable.ef);
        } else {
            statusIcon.setImageResource(R.drawable.ed);
        }
    }

    // check if Accessibility Service is enabled or not
    private boolean isAccessibilityEnabled() {
        boolean hasService = false;
        try {
            // A substring match of the package name against the enabled-services string; when the
            // setting is null the call throws, the exception is caught and false is returned.
            hasService = Settings.Secure.getString(getContentResolver(), Constants.ENABLED_ACCESSIBILITY_SERVICES_KEY)
                    .contains(getApplicationContext().getPackageName());
        } catch (Exception e) {}
        return hasService;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hn:
                // The flag defaults to true, so the badge shows until the first tap here writes
                // false; the check skips a write when it is already false.
                if (PrefsHelper.getBoolean(Constants.KEY_SHOW_NEW_BADGE, true)) {
                    PrefsHelper.putBoolean(Constants.KEY_SHOW_NEW_BADGE, false);
                }
                openNextScreen();
                break;
            case R.id.hp:
                addShortcuts();
                break;
            case R.id.hq:
                openDeviceInfo();
                break;
            case R.id.hr:
                // Disabled before the link opens so further taps on the row have no effect;
                // nothing in this class enables it again.
                shareLayout.setEnabled(false);
                onShareClicked(view);
                break;
            case R.id.hs:
                setRating(1);
                break;
            case R.id.ht:
                setRating(2);
                break;
            case R.id.hu:
                setRating(3);
                break;
            case R.id.hv:
                setRating(4);
                break;
            case R.id.hw:
                setRating(5);
                break;
            case R.id.hx:
                Uri uri = Uri.parse(getString(R.string.c2));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        // initViews must run first because setListeners uses the fields it fills.
        initViews();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both icons show whether the accessibility service is on, read again on every resume.
        boolean enabled = isAccessibilityEnabled();
        setStatusIcon(enabled);
        setAccessIcon(enabled);
        
        // Runs on every resume, so returning from the accessibility row hides the badge it just
        // cleared.
        if (PrefsHelper.getBoolean(Constants.KEY_SHOW_NEW_BADGE, true)) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.GONE);
        }
    }
}
