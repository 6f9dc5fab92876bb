package isad;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import counter.NumberTextView;

import java.util.ArrayList;
import java.util.Iterator;

import ring.RingProgressView;

import org.lorvono.BoostGifClickListener;
import org.lorvono.BoostAnimationStarter;
import org.lorvono.AppGroup;
import org.lorvono.BaseActivity;
import org.lorvono.BoolCallback;
import org.lorvono.ChildClickListener;
import org.lorvono.BoostHandler;
import org.lorvono.CleanScanTask;
import org.lorvono.CleanableItem;
import org.lorvono.CacheDataLoader;
import org.lorvono.CacheScanner;
import org.lorvono.BoostCloseClickListener;
import org.lorvono.ColorAnimListener;
import org.lorvono.Constants;
import org.lorvono.FadeEndListener;
import org.lorvono.FadeUpdateListener;
import org.lorvono.FeatureFlags;
import org.lorvono.FileSizeCalculator;
import org.lorvono.GroupAdapter;
import org.lorvono.HideOnAnimEndListener;
import org.lorvono.PrefsTimestamps;
import org.lorvono.ResultAnimListener;
import org.lorvono.ShowOnAnimEndListener;
import org.lorvono.ShowProgressTask;
import org.lorvono.TouchScaleListener;
import org.lorvono.BitmapConverter;
import pl.droidsonroids.gif.GifDrawable;

import pl.droidsonroids.gif.GifImageView;

import app.ui.checkmark.CheckmarkView;

import widget.list.HeaderExpandableListView;

public class BoostActivity extends BaseActivity implements View.OnClickListener, BoolCallback {
    private ImageView iconImage;
    ObjectAnimator fadeAnimator;
    ObjectAnimator slideAnimator;
    private RelativeLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout frameContainer;
    private RelativeLayout startButton;
    private RelativeLayout actionButton;
    private RelativeLayout contentLayout;
    private RelativeLayout resultContainer;
    private RelativeLayout topLayout;
    private RelativeLayout adContainer;
    private RingProgressView chartView;
    private TextView statusText;
    private TextView titleText;
    private TextView percentText;
    private TextView resultText;
    private LinearLayout resultPanel;
    private NumberTextView sizeValueText;
    private NumberTextView sizeUnitText;
    private ArrayList<AppGroup> groups = new ArrayList();
    private long totalSize = 0L;
    private HeaderExpandableListView listView;
    private Boolean running = Boolean.valueOf(false);
    private int imageIndex = 5;
    long sizeThreshold = 0L;
    private long lastTotal = 0L;
    public Handler handler = new BoostHandler(this);
    private final int sessionId = BitmapConverter.getScreenWidth();
    private CheckmarkView progressView;
    private GroupAdapter adapter;
    private CacheScanner scanner;
    private int counter = 0;
    private ImageView checkImage;
    private GifImageView iconGif;
    private RelativeLayout slideLayout;
    private GifDrawable gifDrawable;

    public void onReady() {
    }


    public static int getSessionId(BoostActivity paramBoostActivity) {
        return paramBoostActivity.sessionId;
    }

    public static CheckmarkView getProgressView(BoostActivity paramBoostActivity) {
        return paramBoostActivity.progressView;
    }


    public void startIntroAnimation() {
        this.titleText.setAlpha(0.0F);
        this.percentText.setAlpha(0.0F);
        this.resultText.setAlpha(0.0F);
        ValueAnimator localValueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        localValueAnimator.addUpdateListener(new FadeUpdateListener(this));
        localValueAnimator.addListener(new FadeEndListener(this));
        localValueAnimator.setDuration(1000L);
        this.handler.postDelayed(new ShowProgressTask(this), 300L);
        progressView.setListener(new BoostAnimationStarter(this, localValueAnimator));
    }

    private void showResultPanel() {
        this.resultPanel.setVisibility(0);
        this.resultText.setVisibility(0);
        AnimatorSet localAnimatorSet = new AnimatorSet();
        localAnimatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(this.resultPanel, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(Constants.REVEAL_PROPERTY, 0.0F, 1.0F), PropertyValuesHolder.ofFloat(Constants.REVEAL_PROPERTY, 0.0F, 1.0F)}), ObjectAnimator.ofFloat(this.resultPanel, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(this.resultPanel, "alpha", new float[]{0.0F, 1.0F}));
        localAnimatorSet.setDuration(500L);
        localAnimatorSet.start();
        localAnimatorSet.addListener(new ResultAnimListener(this));
    }


    public static void revealActionButton(BoostActivity paramBoostActivity) {
        paramBoostActivity.showActionButton();
    }


    public static RelativeLayout getSlideLayout(BoostActivity paramBoostActivity) {
        return paramBoostActivity.slideLayout;
    }


    public static GroupAdapter getAdapter(BoostActivity paramBoostActivity) {
        return paramBoostActivity.adapter;
    }

    private void showActionButton() {
        this.actionButton.setVisibility(0);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        localTranslateAnimation.setDuration(500L);
        this.actionButton.startAnimation(localTranslateAnimation);
    }


    public static void revealResultPanel(BoostActivity paramBoostActivity) {
        paramBoostActivity.showResultPanel();
    }


    public static ImageView getCheckImage(BoostActivity paramBoostActivity) {
        return paramBoostActivity.checkImage;
    }


    public static CacheScanner getScanner(BoostActivity paramBoostActivity) {
        return paramBoostActivity.scanner;
    }


    private void bindViews() {

        this.progressView = ((CheckmarkView) findViewById(R.id.jm));
        this.titleText = ((TextView) findViewById(R.id.jp));
        this.resultText = ((TextView) findViewById(R.id.jn));
        this.headerLayout = ((RelativeLayout) findViewById(R.id.jl));
        this.slideLayout = ((RelativeLayout) findViewById(R.id.jk));

        this.resultPanel = ((LinearLayout) findViewById(R.id.jo));
        this.percentText = ((TextView) findViewById(R.id.jq));
    }


    public static void startSlideAnimation(BoostActivity paramBoostActivity) {
        paramBoostActivity.slideInLayout();
    }


    public static long getTotalSize(BoostActivity paramBoostActivity) {
        return paramBoostActivity.totalSize;
    }


    public static HeaderExpandableListView getListView(BoostActivity paramBoostActivity) {
        return paramBoostActivity.listView;
    }


    public static TextView getResultText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.resultText;
    }

    private void slideInLayout() {
        this.slideLayout.setVisibility(0);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int i = localDisplayMetrics.heightPixels;
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this.slideLayout, Constants.SLIDE_PROPERTY, new float[]{-i, 0.0F});
        localObjectAnimator.setDuration(500L);
        localObjectAnimator.setInterpolator(new LinearInterpolator());
        localObjectAnimator.start();
        localObjectAnimator.addListener(new ShowOnAnimEndListener(this));
    }


    public static int incrementCounter(BoostActivity paramBoostActivity) {
        int i = 1 + paramBoostActivity.counter;
        paramBoostActivity.counter = i;
        return i;
    }


    public static int decrementImageIndex(BoostActivity paramBoostActivity) {
        int i = paramBoostActivity.imageIndex;
        paramBoostActivity.imageIndex = (i - 1);
        return i;
    }

    private void setImageFrame(int paramInt) {
        switch (paramInt) {
            default:
                return;
            case 0:
                this.iconGif.setVisibility(8);
                this.gifDrawable.stop();
                return;
            case 1:
                this.iconGif.setVisibility(8);
                this.gifDrawable.stop();
                return;
            case 2:
                this.iconGif.setImageResource(R.drawable.eu);
                return;
            case 3:
                this.iconGif.setImageResource(R.drawable.ev);
                return;
            case 4:
                this.iconGif.setImageResource(R.drawable.ew);
                return;
            case 5:
                this.iconGif.setImageResource(R.drawable.ex);
                return;
        }
    }


    public static NumberTextView getSizeValueText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.sizeValueText;
    }


    public static NumberTextView getSizeUnitText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.sizeUnitText;
    }


    public static RingProgressView getChartView(BoostActivity paramBoostActivity) {
        return paramBoostActivity.chartView;
    }

    private void computeTotalSize() {
        Iterator<AppGroup> localIterator1 = this.groups.iterator();
        long l1 = 0L;
        while (localIterator1.hasNext()) {
            for (CleanableItem localCleanableItem : localIterator1.next().children) {
                if (localCleanableItem.isChecked()) {
                    l1 = (long) (l1 + localCleanableItem.getSize());
                }
            }
        }
        this.totalSize = l1;
        this.sizeThreshold = (this.totalSize / 4L);
        this.lastTotal = this.totalSize;
        this.handler.sendEmptyMessageDelayed(6, 300L);
    }


    public static TextView getStatusText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.statusText;
    }


    public static ImageView getIconImage(BoostActivity paramBoostActivity) {
        return paramBoostActivity.iconImage;
    }


    public static RelativeLayout getAdContainer(BoostActivity paramBoostActivity) {
        return paramBoostActivity.adContainer;
    }


    public static FrameLayout getFrameContainer(BoostActivity paramBoostActivity) {
        return paramBoostActivity.frameContainer;
    }


    public static int getCounter(BoostActivity paramBoostActivity) {
        return paramBoostActivity.counter;
    }


    public static TextView getPercentText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.percentText;
    }


    public static RelativeLayout getActionButton(BoostActivity paramBoostActivity) {
        return paramBoostActivity.actionButton;
    }


    public static Boolean setRunning(BoostActivity paramBoostActivity, Boolean paramBoolean) {
        paramBoostActivity.running = paramBoolean;
        return paramBoolean;
    }


    public static GifImageView getGifImage(BoostActivity paramBoostActivity) {
        return paramBoostActivity.iconGif;
    }


    public static void setImageIndex(BoostActivity paramBoostActivity, int paramInt) {
        paramBoostActivity.setImageFrame(paramInt);
    }


    public static TextView getTitleText(BoostActivity paramBoostActivity) {
        return paramBoostActivity.titleText;
    }


    public static int getImageIndex(BoostActivity paramBoostActivity) {
        return paramBoostActivity.imageIndex;
    }


    public static ArrayList<AppGroup> getGroups(BoostActivity paramBoostActivity) {
        return paramBoostActivity.groups;
    }


    public static RelativeLayout getTopLayout(BoostActivity paramBoostActivity) {
        return paramBoostActivity.topLayout;
    }


    public static RelativeLayout getStartButton(BoostActivity paramBoostActivity) {
        return paramBoostActivity.startButton;
    }


    private void setupComponents() {

        this.actionButton.setEnabled(true);
        this.actionButton.setOnClickListener(this);
        this.actionButton.setOnTouchListener(new TouchScaleListener(this));
        this.groups.add(new AppGroup(getString(R.string.ae)));
        this.groups.add(new AppGroup(getString(R.string.ad)));
        this.groups.add(new AppGroup(getString(R.string.c6)));
        this.groups.add(new AppGroup(getString(R.string.ac)));
        this.groups.add(new AppGroup(getString(R.string.bo)));
        View localView = getLayoutInflater().inflate(R.layout.ay, this.listView, false);
        this.listView.setHeaderView(localView);
        this.adapter = new GroupAdapter(this, this.groups, this.listView);
        this.listView.setAdapter(this.adapter);
        this.listView.setEnabled(false);
        this.adapter.setCallback(this);
        this.listView.setOnChildClickListener(new ChildClickListener(this));
        CacheDataLoader localCacheDataLoader = new CacheDataLoader(getApplicationContext());
        this.scanner = new CacheScanner(this, localCacheDataLoader);
        this.scanner.setListener(new CleanScanTask(this));
        this.scanner.resetAndScan();
        this.running = Boolean.valueOf(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.js:
                if (this.running.booleanValue()) {
                    Iterator iterator = this.groups.iterator();
                    while (iterator.hasNext()) {
                        Iterator iterator1 = ((AppGroup) iterator.next()).children.iterator();
                        while (iterator1.hasNext())
                            ((CleanableItem) iterator1.next()).onPreClean();
                    }
                    if (this.scanner != null) {
                        this.scanner.setListener(null);
                        this.scanner.cancel();
                        new CleanScanTask(this).onLimitReached();
                    }
                }
                return;
            case R.id.j9:
                if (this.running.booleanValue()) {
                    this.scanner.cancel();
                    this.running = Boolean.valueOf(false);
                    Iterator iterator2 = this.groups.iterator();
                    while (iterator2.hasNext())
                        ((AppGroup) iterator2.next()).pending = true;
                } else {
                    this.actionButton.setEnabled(false);
                    this.scanner.deleteSelected();
                    animateBackgroundColor();
                    this.adapter.setScanning(true);
                    this.handler.sendEmptyMessageDelayed(1, 100L);
                    this.handler.sendEmptyMessageDelayed(3, 500L);
                    computeTotalSize();
                    PrefsTimestamps.getInstance().saveBoostTime();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.aw);


        this.topLayout = ((RelativeLayout) findViewById(R.id.jh));
        this.adContainer = ((RelativeLayout) findViewById(R.id.jr));
        this.contentLayout = ((RelativeLayout) findViewById(R.id.jd));
        this.checkImage = ((ImageView) findViewById(R.id.jc));
        this.iconImage = ((ImageView) findViewById(R.id.jb));
        this.sizeValueText = ((NumberTextView) findViewById(R.id.jf));
        this.sizeUnitText = ((NumberTextView) findViewById(R.id.jg));
        this.startButton = ((RelativeLayout) findViewById(R.id.js));
        this.actionButton = ((RelativeLayout) findViewById(R.id.j9));
        this.resultContainer = ((RelativeLayout) findViewById(R.id.j7));
        this.chartView = ((RingProgressView) findViewById(R.id.j_));
        this.footerLayout = ((LinearLayout) findViewById(R.id.ja));
        this.frameContainer = ((FrameLayout) findViewById(R.id.ji));
        this.listView = ((HeaderExpandableListView) findViewById(R.id.j8));
        this.statusText = ((TextView) findViewById(R.id.jj));



        this.startButton.setOnClickListener(this);
        this.iconGif = ((GifImageView) findViewById(R.id.ju));
        this.gifDrawable = ((GifDrawable) this.iconGif.getDrawable());
        this.gifDrawable = ((GifDrawable) this.iconGif.getDrawable());
        this.iconGif.setVisibility(4);
        this.imageIndex = 5;
        this.iconGif.setOnClickListener(new BoostGifClickListener(this));
        setupComponents();
        bindViews();
        this.startButton.setOnClickListener(new BoostCloseClickListener(this));

        if (!FeatureFlags.hasTwoMinutesPassedSinceBoost()) {
            this.resultContainer.setVisibility(8);
            this.titleText.setVisibility(8);
            this.percentText.setVisibility(4);
            this.resultText.setText("Optimal");
            this.slideLayout.setVisibility(0);
            if (this.adContainer != null)
                onReady();
            startIntroAnimation();
        } else {
            this.resultContainer.setVisibility(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.handler.removeMessages(4);
        this.handler.removeMessages(5);
        this.handler.removeMessages(6);
        this.handler.removeMessages(7);
        Iterator localIterator = this.groups.iterator();
        while (localIterator.hasNext()) {
            Iterator localIterator2 = ((AppGroup) localIterator.next()).children.iterator();
            while (localIterator2.hasNext())
                ((CleanableItem) localIterator2.next()).onPreClean();
        }
        if ((this.fadeAnimator != null) && (this.fadeAnimator.isRunning())) {
            this.fadeAnimator.cancel();
            this.fadeAnimator.removeAllListeners();
        }
        if ((this.slideAnimator != null) && (this.slideAnimator.isRunning())) {
            this.slideAnimator.cancel();
            this.slideAnimator = null;
        }
        this.scanner.cancel();
        this.scanner = null;
        this.adapter.release();
        this.imageIndex = 0;
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
            this.adContainer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        switch (paramMenuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(paramMenuItem);
            case android.R.id.home:
        }
        onBackPressed();
        return true;
    }


    public void animateBackgroundColor() {
        ValueAnimator localValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(Color.parseColor(Constants.COLOR_START)), Integer.valueOf(Color.parseColor(Constants.COLOR_END))});
        localValueAnimator.addUpdateListener(new ColorAnimListener(this));
        localValueAnimator.setDuration(500L);
        localValueAnimator.addListener(new HideOnAnimEndListener(this));
        localValueAnimator.start();
    }

    @Override
    public void onResult(boolean paramBoolean) {
        Iterator<AppGroup> localIterator1 = this.groups.iterator();
        long l1 = 0L;
        while (localIterator1.hasNext()) {
            for (CleanableItem localCleanableItem : localIterator1.next().children) {
                if (localCleanableItem.isChecked()) {
                    l1 = (long) (l1 + localCleanableItem.getSize());
                }
            }
        }
        String[] arrayOfString = FileSizeCalculator.formatSize(l1 * 1024L);
        this.sizeValueText.setText(arrayOfString[0]);
        this.sizeUnitText.setText(arrayOfString[1]);
    }
}
