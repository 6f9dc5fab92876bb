/*
 * Runs a cache-cleaning screen that scans, lists, deletes and reports freed space. onCreate binds
 * views, then setupComponents fills five AppGroup entries into an expandable list and starts a
 * CacheScanner, and bindViews binds the result views that the rest of onCreate and
 * startIntroAnimation rely on. The action button either stops a running scan or deletes the
 * selected items, starts the finish animations and queues BoostHandler messages. Many static
 * accessors hand private fields to helper listener classes that receive the activity, so groups,
 * running, counter, imageIndex and the views are shared state between this class and those
 * helpers.
 */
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
import android.view.animation.Animation;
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
import org.lorvono.AnimationStarter;
import org.lorvono.AppGroup;
import org.lorvono.BaseActivity;
import org.lorvono.BoolCallback;
import org.lorvono.ChildClickListener;
import org.lorvono.BoostHandler;
import org.lorvono.BoostScanListener;
import org.lorvono.CleanableItem;
import org.lorvono.CacheDataLoader;
import org.lorvono.CacheScanner;
import org.lorvono.FinishClickListener;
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

/**
 * Acts as the click listener for the close and action buttons and as the BoolCallback that the
 * adapter reaches through setCallback(this), which lands in onResult.
 */
public class BoostActivity extends BaseActivity implements View.OnClickListener, BoolCallback {
    private ImageView iconImage;
    ObjectAnimator fadeAnimator;
    ObjectAnimator slideAnimator;
    private RelativeLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout frameContainer;
    private RelativeLayout closeButton;
    private RelativeLayout actionButton;
    private RelativeLayout contentLayout;
    private RelativeLayout resultContainer;
    private RelativeLayout topLayout;
    private RelativeLayout adContainer;
    private RingProgressView chartView;
    private TextView statusText;
    private TextView resultSizeText;
    private TextView resultUnitText;
    private TextView resultText;
    private LinearLayout resultPanel;
    private NumberTextView sizeValueText;
    private NumberTextView sizeUnitText;
    /**
     * Filled with five groups in setupComponents; every size total walks all groups and all their
     * children, summing only checked items.
     */
    private ArrayList<AppGroup> groups = new ArrayList();
    /**
     * Written only by computeTotalSize; helpers read it through getTotalSize.
     */
    private long totalSize = 0L;
    private HeaderExpandableListView listView;
    /**
     * Becomes true once setupComponents starts the scan and false when the action button stops it;
     * helpers can change it through setRunning, and both click branches test it.
     */
    private Boolean running = Boolean.valueOf(false);
    /**
     * Counts down from 5 via decrementImageIndex and is zeroed in onDestroy; setImageFrame gives
     * meaning to the values 0 to 5.
     */
    private int imageIndex = 5;
    /**
     * Set to a quarter of totalSize with integer division, so 1003 gives 250.
     */
    long sizeThreshold = 0L;
    private long lastTotal = 0L;
    /**
     * Receives messages 1 and 3 from the action button and 6 from computeTotalSize; onDestroy
     * removes message codes 1 to 7 so none is handled after destruction.
     */
    public Handler handler = new BoostHandler(this);
    private final int screenWidth = BitmapConverter.getScreenWidth();
    private CheckmarkView checkmarkView;
    private GroupAdapter adapter;
    private CacheScanner scanner;
    private int counter = 0;
    private ImageView checkImage;
    private GifImageView iconGif;
    private RelativeLayout slideLayout;
    private GifDrawable gifDrawable;

    /**
     * Empty hook that onCreate calls only when adContainer was found.
     */
    public void onReady() {
    }


    /**
     * Static accessors like this one let helper classes, which get the activity as an argument,
     * reach private fields and methods.
     */
    public static int getScreenWidth(BoostActivity activity) {
        return activity.screenWidth;
    }

    public static CheckmarkView getCheckmarkView(BoostActivity activity) {
        return activity.checkmarkView;
    }


    /**
     * Hides the three result texts with alpha 0 and builds a one-second 0-to-1 animator without
     * starting it here, handing it to the checkmark view's listener instead; ShowProgressTask is
     * posted to run 300 ms later. The texts and checkmark are bound in bindViews, so that must run
     * first.
     */
    public void startIntroAnimation() {
        this.resultSizeText.setAlpha(0.0F);
        this.resultUnitText.setAlpha(0.0F);
        this.resultText.setAlpha(0.0F);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new FadeUpdateListener(this));
        animator.addListener(new FadeEndListener(this));
        animator.setDuration(1000L);
        this.handler.postDelayed(new ShowProgressTask(this), 300L);
        checkmarkView.setListener(new AnimationStarter(this, animator));
    }

    /**
     * Makes the panel and text visible before animating, since a hidden panel would show nothing;
     * the 500 ms duration set on the AnimatorSet applies to every animator inside it.
     */
    private void showResultPanel() {
        this.resultPanel.setVisibility(View.VISIBLE);
        this.resultText.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(this.resultPanel, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(Constants.REVEAL_PROPERTY, 0.0F, 1.0F), PropertyValuesHolder.ofFloat(Constants.REVEAL_PROPERTY, 0.0F, 1.0F)}), ObjectAnimator.ofFloat(this.resultPanel, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(this.resultPanel, "alpha", new float[]{0.0F, 1.0F}));
        animatorSet.setDuration(500L);
        animatorSet.start();
        // Adding the listener after start still catches the end, because the set runs
        // asynchronously for 500 ms after this method returns.
        animatorSet.addListener(new ResultAnimListener(this));
    }


    public static void revealActionButton(BoostActivity activity) {
        activity.showActionButton();
    }


    public static RelativeLayout getSlideLayout(BoostActivity activity) {
        return activity.slideLayout;
    }


    public static GroupAdapter getAdapter(BoostActivity activity) {
        return activity.adapter;
    }

    /**
     * Slides the button in from one of its own heights below its resting place to zero offset over
     * 500 ms; it is made visible first so the animation shows.
     */
    private void showActionButton() {
        this.actionButton.setVisibility(View.VISIBLE);
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideUp.setDuration(500L);
        this.actionButton.startAnimation(slideUp);
    }


    public static void revealResultPanel(BoostActivity activity) {
        activity.showResultPanel();
    }


    public static ImageView getCheckImage(BoostActivity activity) {
        return activity.checkImage;
    }


    public static CacheScanner getScanner(BoostActivity activity) {
        return activity.scanner;
    }


    /**
     * Binds the views that are used after setupComponents in onCreate: the "Optimal" branch and
     * startIntroAnimation need these fields set.
     */
    private void bindViews() {

        this.checkmarkView = ((CheckmarkView) findViewById(R.id.jm));
        this.resultSizeText = ((TextView) findViewById(R.id.jp));
        this.resultText = ((TextView) findViewById(R.id.jn));
        this.headerLayout = ((RelativeLayout) findViewById(R.id.jl));
        this.slideLayout = ((RelativeLayout) findViewById(R.id.jk));

        this.resultPanel = ((LinearLayout) findViewById(R.id.jo));
        this.resultUnitText = ((TextView) findViewById(R.id.jq));
    }


    public static void startSlideAnimation(BoostActivity activity) {
        activity.slideInLayout();
    }


    public static long getTotalSize(BoostActivity activity) {
        return activity.totalSize;
    }


    public static HeaderExpandableListView getListView(BoostActivity activity) {
        return activity.listView;
    }


    public static TextView getResultText(BoostActivity activity) {
        return activity.resultText;
    }

    /**
     * Reads the display height on each call and animates Constants.SLIDE_PROPERTY from minus that
     * height to 0 linearly over 500 ms, so a 1920-pixel tall display starts at -1920.
     */
    private void slideInLayout() {
        this.slideLayout.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.slideLayout, Constants.SLIDE_PROPERTY, new float[]{-screenHeight, 0.0F});
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new ShowOnAnimEndListener(this));
    }


    /**
     * Pre-increment, so the returned value is the new count: 0 becomes 1 and 1 is returned.
     */
    public static int incrementCounter(BoostActivity activity) {
        return ++activity.counter;
    }


    /**
     * Post-decrement, so the first call returns 5 and leaves 4 in the field.
     */
    public static int decrementImageIndex(BoostActivity activity) {
        return activity.imageIndex--;
    }

    /**
     * Values 0 and 1 both hide the GIF view and stop its drawable, 2 to 5 swap in a fixed image
     * each, and any other value does nothing. gifDrawable must have been taken from the view in
     * onCreate before 0 or 1 arrives.
     */
    private void setImageFrame(int frame) {
        switch (frame) {
            default:
                return;
            case 0:
                this.iconGif.setVisibility(View.GONE);
                this.gifDrawable.stop();
                return;
            case 1:
                this.iconGif.setVisibility(View.GONE);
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


    public static NumberTextView getSizeValueText(BoostActivity activity) {
        return activity.sizeValueText;
    }


    public static NumberTextView getSizeUnitText(BoostActivity activity) {
        return activity.sizeUnitText;
    }


    public static RingProgressView getChartView(BoostActivity activity) {
        return activity.chartView;
    }

    /**
     * Sums the sizes of checked items across all groups, for example checked sizes 300 and 500
     * give 800, then derives sizeThreshold (200) and copies the total to lastTotal before queuing
     * message 6 after 300 ms.
     */
    private void computeTotalSize() {
        Iterator<AppGroup> groupIterator = this.groups.iterator();
        long total = 0L;
        while (groupIterator.hasNext()) {
            for (CleanableItem item : groupIterator.next().children) {
                if (item.isChecked()) {
                    total = (long) (total + item.getSize());
                }
            }
        }
        this.totalSize = total;
        this.sizeThreshold = (this.totalSize / 4L);
        this.lastTotal = this.totalSize;
        this.handler.sendEmptyMessageDelayed(6, 300L);
    }


    public static TextView getStatusText(BoostActivity activity) {
        return activity.statusText;
    }


    public static ImageView getIconImage(BoostActivity activity) {
        return activity.iconImage;
    }


    public static RelativeLayout getAdContainer(BoostActivity activity) {
        return activity.adContainer;
    }


    public static FrameLayout getFrameContainer(BoostActivity activity) {
        return activity.frameContainer;
    }


    public static int getCounter(BoostActivity activity) {
        return activity.counter;
    }


    public static TextView getResultUnitText(BoostActivity activity) {
        return activity.resultUnitText;
    }


    public static RelativeLayout getActionButton(BoostActivity activity) {
        return activity.actionButton;
    }


    /**
     * Returns the value it stored so the caller can use the assignment inline.
     */
    public static Boolean setRunning(BoostActivity activity, Boolean running) {
        activity.running = running;
        return running;
    }


    public static GifImageView getGifImage(BoostActivity activity) {
        return activity.iconGif;
    }


    public static void showImageFrame(BoostActivity activity, int frame) {
        activity.setImageFrame(frame);
    }


    public static TextView getResultSizeText(BoostActivity activity) {
        return activity.resultSizeText;
    }


    public static int getImageIndex(BoostActivity activity) {
        return activity.imageIndex;
    }


    public static ArrayList<AppGroup> getGroups(BoostActivity activity) {
        return activity.groups;
    }


    public static RelativeLayout getTopLayout(BoostActivity activity) {
        return activity.topLayout;
    }


    public static RelativeLayout getCloseButton(BoostActivity activity) {
        return activity.closeButton;
    }


    /**
     * Needs actionButton and listView from onCreate. The five groups are added in a fixed order
     * that the adapter receives as its group list; the list stays disabled during scanning.
     */
    private void setupComponents() {

        this.actionButton.setEnabled(true);
        this.actionButton.setOnClickListener(this);
        this.actionButton.setOnTouchListener(new TouchScaleListener(this));
        this.groups.add(new AppGroup(getString(R.string.ae)));
        this.groups.add(new AppGroup(getString(R.string.ad)));
        this.groups.add(new AppGroup(getString(R.string.c6)));
        this.groups.add(new AppGroup(getString(R.string.ac)));
        this.groups.add(new AppGroup(getString(R.string.bo)));
        View headerView = getLayoutInflater().inflate(R.layout.ay, this.listView, false);
        this.listView.setHeaderView(headerView);
        this.adapter = new GroupAdapter(this, this.groups, this.listView);
        this.listView.setAdapter(this.adapter);
        this.listView.setEnabled(false);
        this.adapter.setCallback(this);
        this.listView.setOnChildClickListener(new ChildClickListener(this));
        CacheDataLoader dataLoader = new CacheDataLoader(getApplicationContext());
        this.scanner = new CacheScanner(this, dataLoader);
        // The listener is attached before resetAndScan so scan callbacks are not missed.
        this.scanner.setListener(new BoostScanListener(this));
        this.scanner.resetAndScan();
        this.running = Boolean.valueOf(true);
    }

    /**
     * Finishes directly, so the back press ends this screen with no further step.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Only the close and action button ids are handled; any other view returns at once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // While scanning, calls onPreClean on every item, detaches and cancels the scanner,
            // then calls onLimitReached on a fresh BoostScanListener so the screen goes on as if
            // the scan had hit its limit.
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
                        new BoostScanListener(this).onLimitReached();
                    }
                }
                return;
            // While scanning, a press cancels the scan, clears running and marks every group
            // pending; the next press takes the else branch and cleans.
            case R.id.j9:
                if (this.running.booleanValue()) {
                    this.scanner.cancel();
                    this.running = Boolean.valueOf(false);
                    Iterator iterator2 = this.groups.iterator();
                    while (iterator2.hasNext())
                        ((AppGroup) iterator2.next()).pending = true;
                } else {
                    // Disabled first so a second press cannot trigger another delete during the
                    // animations.
                    this.actionButton.setEnabled(false);
                    this.scanner.deleteSelected();
                    animateBackgroundColor();
                    this.adapter.setScanning(true);
                    // With message 6 queued by computeTotalSize at 300 ms, the handler receives 1
                    // at 100 ms, then 6, then 3 at 500 ms.
                    this.handler.sendEmptyMessageDelayed(1, 100L);
                    this.handler.sendEmptyMessageDelayed(3, 500L);
                    computeTotalSize();
                    // Stores the boost time that the FeatureFlags check in onCreate is named
                    // after.
                    PrefsTimestamps.getInstance().saveBoostTime();
                }
                break;
        }
    }

    /**
     * Binds the main views, runs setupComponents, then bindViews, then picks between the "Optimal"
     * intro and the result container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aw);


        this.topLayout = ((RelativeLayout) findViewById(R.id.jh));
        this.adContainer = ((RelativeLayout) findViewById(R.id.jr));
        this.contentLayout = ((RelativeLayout) findViewById(R.id.jd));
        this.checkImage = ((ImageView) findViewById(R.id.jc));
        this.iconImage = ((ImageView) findViewById(R.id.jb));
        this.sizeValueText = ((NumberTextView) findViewById(R.id.jf));
        this.sizeUnitText = ((NumberTextView) findViewById(R.id.jg));
        this.closeButton = ((RelativeLayout) findViewById(R.id.js));
        this.actionButton = ((RelativeLayout) findViewById(R.id.j9));
        this.resultContainer = ((RelativeLayout) findViewById(R.id.j7));
        this.chartView = ((RingProgressView) findViewById(R.id.j_));
        this.footerLayout = ((LinearLayout) findViewById(R.id.ja));
        this.frameContainer = ((FrameLayout) findViewById(R.id.ji));
        this.listView = ((HeaderExpandableListView) findViewById(R.id.j8));
        this.statusText = ((TextView) findViewById(R.id.jj));



        this.closeButton.setOnClickListener(this);
        this.iconGif = ((GifImageView) findViewById(R.id.ju));
        // setImageFrame stops this drawable for frames 0 and 1, so the cast must succeed here.
        this.gifDrawable = ((GifDrawable) this.iconGif.getDrawable());
        this.iconGif.setVisibility(View.INVISIBLE);
        this.imageIndex = 5;
        this.iconGif.setOnClickListener(new BoostGifClickListener(this));
        // setupComponents runs before bindViews because it only needs the views bound above, while
        // the code below needs the ones bindViews sets.
        setupComponents();
        bindViews();
        // Replaces the listener set a few lines above, so a close press goes to
        // FinishClickListener.
        this.closeButton.setOnClickListener(new FinishClickListener(this));

        // When FeatureFlags.hasTwoMinutesPassedSinceBoost() returns false, the screen shows
        // "Optimal", hides the size texts, shows the slide layout and starts the intro; otherwise
        // only the result container is shown.
        if (!FeatureFlags.hasTwoMinutesPassedSinceBoost()) {
            this.resultContainer.setVisibility(View.GONE);
            this.resultSizeText.setVisibility(View.GONE);
            this.resultUnitText.setVisibility(View.INVISIBLE);
            this.resultText.setText("Optimal");
            this.slideLayout.setVisibility(View.VISIBLE);
            if (this.adContainer != null)
                onReady();
            startIntroAnimation();
        } else {
            this.resultContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all queued handler messages, calls onPreClean on every item, stops the animators, and
     * cancels and drops the scanner. setupComponents always creates the scanner, so it is present
     * here.
     */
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
        Iterator groupIterator = this.groups.iterator();
        while (groupIterator.hasNext()) {
            Iterator childIterator = ((AppGroup) groupIterator.next()).children.iterator();
            while (childIterator.hasNext())
                ((CleanableItem) childIterator.next()).onPreClean();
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
        // Resets the index so helpers that read getImageIndex see 0 after destruction.
        this.imageIndex = 0;
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
            this.adContainer = null;
        }
    }

    /**
     * Only the home id falls through to onBackPressed and returns true; every other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
        }
        onBackPressed();
        return true;
    }


    /**
     * Blends from COLOR_START to COLOR_END over 500 ms; ArgbEvaluator interpolates each of alpha,
     * red, green and blue separately, and ColorAnimListener applies each step.
     */
    public void animateBackgroundColor() {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(Color.parseColor(Constants.COLOR_START)), Integer.valueOf(Color.parseColor(Constants.COLOR_END))});
        animator.addUpdateListener(new ColorAnimListener(this));
        animator.setDuration(500L);
        animator.addListener(new HideOnAnimEndListener(this));
        animator.start();
    }

    /**
     * Ignores the checked argument and recomputes the checked total from every group. Multiplying
     * by 1024 before formatting scales the total by a factor of 1024, so 2048 reaches formatSize
     * as 2,097,152.
     */
    @Override
    public void onResult(boolean checked) {
        Iterator<AppGroup> groupIterator = this.groups.iterator();
        long total = 0L;
        while (groupIterator.hasNext()) {
            for (CleanableItem item : groupIterator.next().children) {
                if (item.isChecked()) {
                    total = (long) (total + item.getSize());
                }
            }
        }
        // formatSize returns the number text at index 0 and the unit at index 1, which fill the
        // two counter views.
        String[] sizeParts = FileSizeCalculator.formatSize(total * 1024L);
        this.sizeValueText.setText(sizeParts[0]);
        this.sizeUnitText.setText(sizeParts[1]);
    }
}
