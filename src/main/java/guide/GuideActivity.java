package guide;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.greenapp.auto.optimizer.R;

import org.lorvono.BaseActivity;
import org.lorvono.BitmapConverter;
import org.lorvono.EnterDelayRunnable;
import org.lorvono.ExitEndListener;
import org.lorvono.ExitWidthListener;
import org.lorvono.ExitXListener;
import org.lorvono.ExitYListener;
import org.lorvono.FloatWindow;
import org.lorvono.HomeMonitor;
import org.lorvono.HostAlphaFloatListener;
import org.lorvono.HostAlphaListener;
import org.lorvono.HostAlphaSecondListener;
import org.lorvono.HostAlphaThirdListener;
import org.lorvono.HostAnimEndListener;
import org.lorvono.HostAnimEndSecondListener;
import org.lorvono.HostAnimEndThirdListener;
import org.lorvono.HostClickListener;
import org.lorvono.HostScaleListener;
import org.lorvono.HostScaleSecondListener;
import org.lorvono.HostXListener;
import org.lorvono.HostWidthSecondListener;
import org.lorvono.HostWidthThirdListener;
import org.lorvono.HostXSecondListener;
import org.lorvono.HostYListener;
import org.lorvono.HostYSecondListener;
import org.lorvono.StringTable;

public class GuideActivity extends BaseActivity {

    private LinearLayout rightPanel;
    private LinearLayout leftPanel;
    private LinearLayout bottomPanel;
    private RelativeLayout rootLayout;
    private ImageView topIcon;
    private ImageView centerIcon;
    private Button startButton;
    private ImageView bottomIcon;
    private int startOffset = BitmapConverter.dpToPx(26.0f);
    private int targetOffset = BitmapConverter.dpToPx(115.0f);
    private int endOffset = BitmapConverter.getScreenWidth() - BitmapConverter.dpToPx(132.0f);

    private Handler handler = new Handler();

    private void showStartButtonAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(800);
        animator.addUpdateListener(new HostAlphaFloatListener(this));
        startButton.setVisibility(View.VISIBLE);
        animator.start();
    }

    public static void startEnterAnimation(GuideActivity activity) {
        activity.animateEnter();
    }

    public static void startExitAnimation(GuideActivity activity) {
        activity.animateExit();
    }

    private void openAppSettings() {
        // Only supported from API level 19 (KitKat) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(StringTable.SETTINGS_ACTION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            FloatWindow.getInstance().show();
            HomeMonitor.getInstance().startMonitoring();
            finish();
        }
    }

    public static ImageView getTopIcon(GuideActivity activity) {
        return activity.topIcon;
    }

    public static Button getStartButton(GuideActivity activity) {
        return activity.startButton;
    }

    private void animateRightPanel() {
        int startMargin = startOffset;
        int endMargin = startOffset;

        int oldHeight = BitmapConverter.dpToPx(159.0f);
        int targetHeight = targetOffset;

        ValueAnimator xAnimator = ValueAnimator.ofInt(startMargin, endMargin).setDuration(800);
        xAnimator.addUpdateListener(new HostXSecondListener(this));

        ValueAnimator yAnimator = ValueAnimator.ofInt(oldHeight, targetHeight).setDuration(800);
        yAnimator.addUpdateListener(new HostYSecondListener(this));
        yAnimator.addListener(new HostAnimEndThirdListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(800);
        alphaAnimator.addUpdateListener(new HostAlphaThirdListener(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightPanel.getLayoutParams();
        ValueAnimator marginAnimator = ValueAnimator.ofInt(endOffset, 0).setDuration(800);
        marginAnimator.addUpdateListener(new HostWidthThirdListener(this, layoutParams));

        xAnimator.start();
        yAnimator.start();
        alphaAnimator.start();
        marginAnimator.start();
    }

    private void growIcon() {
        ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).setDuration(500);
        scaleUpAnimator.addUpdateListener(new HostScaleSecondListener(this));
        scaleUpAnimator.addListener(new HostAnimEndSecondListener(this));
        scaleUpAnimator.start();
    }

    public static void showStartButton(GuideActivity activity) {
        activity.showStartButtonAnimation();
    }

    public static ImageView getBottomIcon(GuideActivity activity) {
        return activity.bottomIcon;
    }

    private void shrinkIcon() {
        ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(1.1f, 1.0f).setDuration(800);
        scaleDownAnimator.addUpdateListener(new HostScaleListener(this));
        scaleDownAnimator.start();
    }

    public static RelativeLayout getRootLayout(GuideActivity activity) {
        return activity.rootLayout;
    }

    private void animateEnter() {
        int startMargin = startOffset;
        int endMargin = startMargin + BitmapConverter.dpToPx(56.0f);
        int oldHeight = BitmapConverter.dpToPx(247.0f);
        int targetHeight = targetOffset;

        ValueAnimator xAnimator = ValueAnimator.ofInt(startMargin, endMargin).setDuration(400);
        xAnimator.addUpdateListener(new HostXListener(this));

        ValueAnimator yAnimator = ValueAnimator.ofInt(oldHeight, targetHeight).setDuration(400);
        yAnimator.addUpdateListener(new HostYListener(this));
        yAnimator.addListener(new HostAnimEndListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(400);
        alphaAnimator.addUpdateListener(new HostAlphaSecondListener(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomPanel.getLayoutParams();
        ValueAnimator marginAnimator = ValueAnimator.ofInt(endOffset, 0).setDuration(400);
        marginAnimator.addUpdateListener(new HostWidthSecondListener(this, layoutParams));

        xAnimator.start();
        yAnimator.start();
        alphaAnimator.start();
        marginAnimator.start();
    }

    public static LinearLayout getLeftPanel(GuideActivity activity) {
        return activity.leftPanel;
    }

    public static void runRightPanelAnimation(GuideActivity activity) {
        activity.animateRightPanel();
    }

    private void setupListeners() {
        startButton.setOnClickListener(new HostClickListener(this));
    }

    public static void runShrinkIcon(GuideActivity activity) {
        activity.shrinkIcon();
    }

    public static ImageView getCenterIcon(GuideActivity activity) {
        return activity.centerIcon;
    }

    public static void runGrowIcon(GuideActivity activity) {
        activity.growIcon();
    }

    public static LinearLayout getBottomPanel(GuideActivity activity) {
        return activity.bottomPanel;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.mb);
        rightPanel = findViewById(R.id.mc);
        leftPanel = findViewById(R.id.me);
        bottomPanel = findViewById(R.id.mg);
        centerIcon = findViewById(R.id.md);
        topIcon = findViewById(R.id.mf);
        bottomIcon = findViewById(R.id.mh);
        startButton = findViewById(R.id.mi);
    }

    public static void runOpenSettings(GuideActivity activity) {
        activity.openAppSettings();
    }

    public static LinearLayout getRightPanel(GuideActivity activity) {
        return activity.rightPanel;
    }

    private void animateExit() {
        int startMargin = startOffset;
        int endMargin = startMargin + BitmapConverter.dpToPx(28.0f);
        int oldHeight = BitmapConverter.dpToPx(203.0f);
        int targetHeight = targetOffset;

        ValueAnimator xAnimator = ValueAnimator.ofInt(startMargin, endMargin).setDuration(600);
        xAnimator.addUpdateListener(new ExitXListener(this));

        ValueAnimator yAnimator = ValueAnimator.ofInt(oldHeight, targetHeight).setDuration(600);
        yAnimator.addUpdateListener(new ExitYListener(this));
        yAnimator.addListener(new ExitEndListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(600);
        alphaAnimator.addUpdateListener(new HostAlphaListener(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftPanel.getLayoutParams();
        ValueAnimator marginAnimator = ValueAnimator.ofInt(endOffset, 0).setDuration(600);
        marginAnimator.addUpdateListener(new ExitWidthListener(this, layoutParams));

        xAnimator.start();
        yAnimator.start();
        alphaAnimator.start();
        marginAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd);
        bindViews();
        setupListeners();
        handler.postDelayed(new EnterDelayRunnable(this), 500);
    }
}
