package app.result;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.lorvono.ResultAlphaUpdateListener;
import org.lorvono.BadgeOnAnimEndListener;
import org.lorvono.BounceOnAnimEndListener;
import org.lorvono.BaseActivity;
import org.lorvono.BitmapConverter;
import org.lorvono.CloseClickListener;
import org.lorvono.CountdownStartCallback;
import org.lorvono.DeviceInfo;
import org.lorvono.DismissRunnable;
import org.lorvono.FadeOutEndListener;
import org.lorvono.ScanClickListener;
import org.lorvono.ScanEndListener;
import org.lorvono.ScanStartListener;
import org.lorvono.StringTable;

import pl.droidsonroids.gif.GifImageView;

import app.ui.checkmark.CheckmarkView;

public class ResultActivity extends BaseActivity {
    private static int remaining = 5;

    private ImageView closeButton;
    private TextView titleText;
    private GifImageView gifView;
    private LinearLayout infoLayout;
    private TextView degreeText;
    private TextView hintText;
    private RelativeLayout resultPanel;
    private CheckmarkView checkmarkView;
    private ImageView badgeView;
    private TextView resultText;
    private ObjectAnimator scanAnimator;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        bindViews();
        bindClickListeners();
        // Sent by the notification; opened from the device info screen it is measured here
        int temperature = getIntent().getIntExtra(StringTable.EXTRA_TEMPERATURE,
                DeviceInfo.celsiusToFahrenheit(DeviceInfo.getBatteryTemperature()));
        this.degreeText.setText(temperature + "\u00b0");
        startIntro();
    }

    private void bindViews() {
        this.closeButton = (ImageView) findViewById(R.id.result_close);
        this.titleText = (TextView) findViewById(R.id.result_title);
        this.gifView = (GifImageView) findViewById(R.id.result_gif);
        this.infoLayout = (LinearLayout) findViewById(R.id.result_info);
        this.degreeText = (TextView) findViewById(R.id.result_degree);
        this.hintText = (TextView) findViewById(R.id.result_hint);
        this.resultPanel = (RelativeLayout) findViewById(R.id.result_panel);
        this.checkmarkView = (CheckmarkView) findViewById(R.id.result_check);
        this.badgeView = (ImageView) findViewById(R.id.result_badge);
        this.resultText = (TextView) findViewById(R.id.result_text);
    }

    private void bindClickListeners() {
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.gifView.setOnClickListener(new ScanClickListener(this));
    }

    // The GIF fades in; then ScanStartListener resets the views and starts the title animation
    private void startIntro() {
        this.scanAnimator = ObjectAnimator.ofFloat(this.titleText, "alpha", 0.0f, 1.0f);
        this.scanAnimator.setDuration(2000L);
        this.scanAnimator.addListener(new ScanEndListener(this));

        ObjectAnimator intro = ObjectAnimator.ofFloat(this.gifView, "alpha", 0.0f, 1.0f);
        intro.setDuration(1000L);
        intro.addListener(new ScanStartListener(this));
        intro.start();
    }

    // The GIF takes taps while frames remain
    private void resetViews() {
        this.gifView.setEnabled(remaining > 0);
    }

    // Fades the title out, then shows it and runs the scan animation; later runs only dismiss it
    private void animateTitle() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.titleText, "alpha", 1.0f, 0.0f);
        fadeOut.setDuration(500L);
        fadeOut.addListener(new FadeOutEndListener(this, this.scanAnimator));
        this.scanAnimator = null;
        fadeOut.start();
    }

    private void slideIn() {
        this.resultText.setAlpha(0.0f);
        this.infoLayout.setAlpha(0.0f);
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.setDuration(1000L);
        fadeIn.addUpdateListener(new ResultAlphaUpdateListener(this));
        this.checkmarkView.setListener(new CountdownStartCallback(this, fadeIn));

        this.resultPanel.setVisibility(View.VISIBLE);
        ObjectAnimator slide = ObjectAnimator.ofFloat(this.resultPanel, "translationY",
                -BitmapConverter.getScreenHeight(), 0.0f);
        slide.setDuration(500L);
        slide.addListener(new BadgeOnAnimEndListener(this));
        slide.start();
    }

    private void showBadgeView() {
        this.badgeView.setVisibility(View.VISIBLE);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this.badgeView,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
        scale.setDuration(300L);
        scale.addListener(new BounceOnAnimEndListener(this));
        scale.start();
    }

    private void bounce() {
        ObjectAnimator bounce = ObjectAnimator.ofFloat(this.badgeView, "translationY",
                0.0f, -BitmapConverter.dpToPx(10.0f), 0.0f);
        bounce.setDuration(400L);
        bounce.start();
        this.checkmarkView.playSuccessAnimation();
        this.handler.postDelayed(new DismissRunnable(this), 300L);
    }

    private void showFrame(int frame) {
        switch (frame) {
            case 1:
                this.gifView.setImageResource(R.drawable.et);
                break;
            case 2:
                this.gifView.setImageResource(R.drawable.eu);
                break;
            case 3:
                this.gifView.setImageResource(R.drawable.ev);
                break;
            case 4:
                this.gifView.setImageResource(R.drawable.ew);
                break;
            case 5:
                this.gifView.setImageResource(R.drawable.ex);
                break;
        }
    }

    // Static accessors used by the listener and runnable classes of this screen
    public static TextView getResultText(ResultActivity activity) {
        return activity.resultText;
    }

    public static LinearLayout getInfoLayout(ResultActivity activity) {
        return activity.infoLayout;
    }

    public static TextView getDegreeText(ResultActivity activity) {
        return activity.degreeText;
    }

    public static TextView getHintText(ResultActivity activity) {
        return activity.hintText;
    }

    public static TextView getTitleText(ResultActivity activity) {
        return activity.titleText;
    }

    public static GifImageView getGifView(ResultActivity activity) {
        return activity.gifView;
    }

    public static int getRemaining() {
        return remaining;
    }

    public static void decrementRemaining() {
        remaining--;
    }

    public static void invokeResetViews(ResultActivity activity) {
        activity.resetViews();
    }

    public static void triggerAnimateTitle(ResultActivity activity) {
        activity.animateTitle();
    }

    public static void triggerSlideIn(ResultActivity activity) {
        activity.slideIn();
    }

    public static void showBadge(ResultActivity activity) {
        activity.showBadgeView();
    }

    public static void triggerBounce(ResultActivity activity) {
        activity.bounce();
    }

    public static void triggerShowFrame(ResultActivity activity, int frame) {
        activity.showFrame(frame);
    }
}
