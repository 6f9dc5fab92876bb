/*
 * Runs a timed scan animation and then reveals a result panel. onResume starts it once: a rotation
 * animator runs for as long as the item list lasts, and showNextItem shows one item icon at a
 * random spot, removes it from cleanedItems and posts message 2 to the ScanHandler for one second
 * later. Icons whose package name is in items get the deleted overlay and a scale pulse that ends
 * in ItemFadeOutEndListener; other icons only blink in alpha. When cleanedItems is empty,
 * showResult sets finished, slides the banner in and prepares a fade for the title and panel,
 * while the static accessors let the listener and handler classes reach private fields and steps.
 */
package app.scan;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.lorvono.ViewAlphaUpdater;
import org.lorvono.AnimationStarter;
import org.lorvono.BaseActivity;
import org.lorvono.BitmapConverter;
import org.lorvono.CleanItemAdapter;
import org.lorvono.ConfirmDeleteClickListener;
import org.lorvono.AppContext;
import org.lorvono.FinishClickListener;
import org.lorvono.ItemFadeOutEndListener;
import org.lorvono.JunkItem;
import org.lorvono.JunkRepository;
import org.lorvono.PanelAlphaUpdater;
import org.lorvono.PanelAnimationListener;
import org.lorvono.BannerYUpdater;
import org.lorvono.RecentItemRestoreListener;
import org.lorvono.RotationUpdater;
import org.lorvono.ViewScaleUpdater;
import org.lorvono.ScanHandler;
import org.lorvono.XPositionUpdater;
import org.lorvono.YPositionUpdater;

import app.widget2.ShimmerTextView;

import app.ui.checkmark.CheckmarkView;

public class ScanResultActivity extends BaseActivity {
    /**
     * Screen size is read once, when the activity object is built, and the layout maths in
     * showNextItem and flyToTarget use these values rather than the views' measured sizes.
     */
    private final int screenWidth = BitmapConverter.getScreenWidth();
    private final int screenHeight = BitmapConverter.getScreenHeight();
    private CleanItemAdapter adapter;
    /**
     * Counts calls to flyToTarget so far; the first five icons go to topRow and later ones to
     * bottomRow, and nothing in this class resets it.
     */
    private int addedCount;
    private RelativeLayout backButton;
    private RelativeLayout bannerView;
    private LinearLayout bottomRow;
    private CheckmarkView checkmarkView;
    /**
     * Queue of items still to show, consumed from index 0 one step at a time; it stays null until
     * startAnimations runs, which onResume uses as its not-started flag.
     */
    private ArrayList<JunkItem> cleanedItems;
    private TextView countText;
    /**
     * Set by showResult; once true, showNextItem returns at once, so a pending handler message
     * cannot put another icon on screen after the result appears.
     */
    private boolean finished;
    private GridLayoutManager gridLayoutManager;
    private RelativeLayout homeButton;
    private ImageView iconView;
    /**
     * Reference list that containsItem matches against by package name to decide which shown icons
     * get the deleted overlay.
     */
    private ArrayList<JunkItem> items;
    private RelativeLayout pendingItems;
    private RecyclerView recyclerView;
    private RelativeLayout resultPanel;
    private RelativeLayout scanContainer;
    private ShimmerTextView shimmerTextView;
    private TextView titleText;
    private LinearLayout topRow;
    private Random random = new Random();
    private ArrayList<JunkItem> foundItems = new ArrayList<>();
    private ArrayList<JunkItem> extraItems = new ArrayList<>();
    private int stepCount = 0;
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Receives the delayed what=2 messages that showNextItem posts after each step; it is
     * constructed with this activity.
     */
    private Handler handler = new ScanHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        this.backButton = (RelativeLayout) findViewById(R.id.g9);
        this.pendingItems = (RelativeLayout) findViewById(R.id.h6);
        this.scanContainer = (RelativeLayout) findViewById(R.id.h9);
        this.iconView = (ImageView) findViewById(R.id.h8);
        this.topRow = (LinearLayout) findViewById(R.id.ha);
        this.bottomRow = (LinearLayout) findViewById(R.id.h_);
        this.bannerView = (RelativeLayout) findViewById(R.id.hb);
        this.checkmarkView = (CheckmarkView) findViewById(R.id.dp);
        this.countText = (TextView) findViewById(R.id.hf);
        this.recyclerView = (RecyclerView) findViewById(R.id.hg);
        // Lays the item list out as a grid of five columns.
        this.gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 5);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.adapter = new CleanItemAdapter(this, null);
        this.recyclerView.setAdapter(this.adapter);
        this.shimmerTextView = (ShimmerTextView) findViewById(R.id.hi);
        this.homeButton = (RelativeLayout) findViewById(R.id.hh);
        this.resultPanel = (RelativeLayout) findViewById(R.id.he);
        this.titleText = (TextView) findViewById(R.id.hd);
    }

    private void startAnimations() {
        // Saved items take priority; only when none are saved (null or empty) does the list fall
        // back to getItems(10).
        this.items = JunkRepository.getSavedItems();
        if (this.items == null || this.items.size() == 0) {
            this.items = JunkRepository.getItems(10);
        }
        this.cleanedItems = JunkRepository.getItems(-1);
        // The end angle is half a turn per item and the duration one second per item, so with the
        // linear interpolator the speed is a steady 180 degrees per second; for example 4 items
        // turn 0 to 720 degrees over 4000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, (float) ((this.cleanedItems.size() * 360) / 2)});
        valueAnimator.setDuration((long) (this.cleanedItems.size() * 1000));
        valueAnimator.addUpdateListener(new RotationUpdater(this));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        // The first step runs at once; each later step follows from the message posted at the end
        // of the previous one.
        showNextItem();
    }

    private void showNextItem() {
        if (!this.finished) {
            if (this.cleanedItems == null || this.cleanedItems.size() == 0) {
                showResult();
                return;
            }
            // Each step inflates a fresh icon view instead of reusing the previous one.
            View iconView = View.inflate(AppContext.getContext(), R.layout.c0, null);
            ImageView imageView = (ImageView) iconView.findViewById(R.id.g4);
            ImageView deletedImage = (ImageView) iconView.findViewById(R.id.nt);
            JunkItem currentItem = this.cleanedItems.get(0);
            imageView.setImageDrawable(currentItem.getIcon());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(BitmapConverter.dpToPx(30.0f), BitmapConverter.dpToPx(30.0f));
            // nextInt's bound is exclusive, so the top margin ranges from dpToPx(120) up to
            // dpToPx(120) + dpToPx(250) - 1.
            params.topMargin = this.random.nextInt(BitmapConverter.dpToPx(250.0f)) + BitmapConverter.dpToPx(120.0f);
            // Centres a dpToPx(305)-wide band on the screen, skips its first dpToPx(20) and adds a
            // random offset below dpToPx(250); for example width 1080 with values 915, 60 and 750
            // gives 60 + 82 + 0..749, so 142 to 891.
            params.leftMargin = BitmapConverter.dpToPx(20.0f) + (((int) ((((float) this.screenWidth) - BitmapConverter.dpToPx(305.0f)) / 2.0f)) + this.random.nextInt(BitmapConverter.dpToPx(250.0f)));
            iconView.setLayoutParams(params);
            // Clearing the container first means at most one scanned icon is on screen at a time.
            this.scanContainer.removeAllViews();
            this.scanContainer.addView(iconView);
            if (containsItem(currentItem.getPackageName())) {
                deletedImage.setVisibility(View.VISIBLE);
                pulseItem(iconView, currentItem);
            } else {
                pulseView(iconView);
            }
            // The head is removed only after it has been displayed, so when the last item has been
            // shown the next step finds the list empty and calls showResult.
            this.cleanedItems.remove(0);
            this.handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    private boolean containsItem(String packageName) {
        // Linear scan that stops at the first match, so duplicate entries in items make no
        // difference.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            if (((JunkItem) it.next()).getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void pulseView(final View iconView) {
        // Fades the icon in and back out over 400 ms, from alpha 0 to 1 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f, 0.0f});
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ViewAlphaUpdater(this, iconView));
        valueAnimator.start();
    }

    private void pulseItem(final View iconView, final JunkItem item) {
        // Grows the icon to three times its size and back over 400 ms; the end listener gets both
        // the view and its item.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 3.0f, 1.0f});
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ViewScaleUpdater(this, iconView));
        valueAnimator.addListener(new ItemFadeOutEndListener(this, iconView, item));
        valueAnimator.start();
    }

    private void flyToTarget(View iconView, JunkItem item) {
        // Incremented before the row check, so the first call sees 1 and the sixth call is the
        // first to use bottomRow.
        this.addedCount++;
        float startX = iconView.getX();
        float startY = iconView.getY();
        // Target X is the left edge of a dpToPx(300)-wide strip centred on the screen plus
        // dpToPx(10); for example width 1080, strip 900 and inset 30 give 540 - 450 + 30 = 120.
        float leftMargin = ((((float) this.screenWidth) / 2.0f) - (((float) BitmapConverter.dpToPx(300.0f)) / 2.0f)) + ((float) BitmapConverter.dpToPx(10.0f));
        // Target Y for the top row lies dpToPx(48) above the screen bottom; the bottom row uses
        // dpToPx(91) instead.
        float topMargin = (float) (this.screenHeight - BitmapConverter.dpToPx(48.0f));
        View iconView2 = View.inflate(AppContext.getContext(), R.layout.bz, null);
        ((ImageView) iconView2.findViewById(R.id.i9)).setImageResource(R.drawable.f6);
        // The first five icons go into the top row, the rest into the bottom row
        if (this.addedCount <= 5) {
            // Index 0 puts the newest icon at the start of the row.
            this.topRow.addView(iconView2, 0);
        } else {
            topMargin = (float) (this.screenHeight - BitmapConverter.dpToPx(91.0f));
            this.bottomRow.addView(iconView2, 0);
        }
        // X and Y are two separate 600 ms animators started together, and both move the scanned
        // icon view, not the inflated row icon.
        ValueAnimator animX = ValueAnimator.ofFloat(new float[]{startX, leftMargin}).setDuration(600);
        animX.addUpdateListener(new XPositionUpdater(this, iconView));
        ValueAnimator animY = ValueAnimator.ofFloat(new float[]{startY, topMargin}).setDuration(600);
        animY.addUpdateListener(new YPositionUpdater(this, iconView));
        // Only the Y animator carries the end listener, so it fires once per flight.
        animY.addListener(new RecentItemRestoreListener(this, item, iconView));
        animX.start();
        animY.start();
    }

    private void showResult() {
        this.finished = true;
        // The count is the size of foundItems at this moment; showResult itself adds nothing to
        // that list.
        this.countText.setText(this.foundItems.size() + "");
        // The banner slides from one full screen height above its place down to offset 0 over 500
        // ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{(float) (-this.screenHeight), 0.0f}).setDuration(500);
        valueAnimator.addUpdateListener(new BannerYUpdater(this));
        valueAnimator.addListener(new PanelAnimationListener(this));
        valueAnimator.start();
        // Alpha is zeroed before the views become visible so they do not flash at full opacity
        // before the fade.
        this.titleText.setAlpha(0.0f);
        this.resultPanel.setAlpha(0.0f);
        this.titleText.setVisibility(View.VISIBLE);
        this.resultPanel.setVisibility(View.VISIBLE);
        // Built but not started here; AnimationStarter receives it as the checkmark view's
        // listener, so the fade begins only when that listener is called.
        final ValueAnimator expandAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(1000);
        expandAnimator.addUpdateListener(new PanelAlphaUpdater(this));
        this.checkmarkView.setListener(new AnimationStarter(this, expandAnimator));
    }

    private void bindClickListeners() {
        this.backButton.setOnClickListener(new FinishClickListener(this));
        this.homeButton.setOnClickListener(new ConfirmDeleteClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cleanedItems is assigned on the first start, so later resumes do not restart the
        // animation.
        if (this.cleanedItems == null) {
            startAnimations();
        }
    }

    private boolean isAccessibilityEnabled() {
        boolean isEnable = false;
        try {
            // Any exception, including the one thrown when getString returns null because the
            // setting has no value, leaves the result false.
            isEnable = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                    .contains(getPackageName());
        } catch (Exception e) {
        }
        return isEnable;
    }

    // Static accessors used by the listener and handler classes of this screen
    public static TextView getCountText(ScanResultActivity activity) {
        return activity.countText;
    }

    public static ArrayList getItems(ScanResultActivity activity) {
        return activity.items;
    }

    public static int getAddedCount(ScanResultActivity activity) {
        return activity.addedCount;
    }

    public static LinearLayout getTopRow(ScanResultActivity activity) {
        return activity.topRow;
    }

    public static ShimmerTextView getShimmerTextView(ScanResultActivity activity) {
        return activity.shimmerTextView;
    }

    public static CheckmarkView getCheckmarkView(ScanResultActivity activity) {
        return activity.checkmarkView;
    }

    public static void runShowResult(ScanResultActivity activity) {
        activity.showResult();
    }

    public static RelativeLayout getResultPanel(ScanResultActivity activity) {
        return activity.resultPanel;
    }

    /**
     * checkedStates starts empty and is reachable only through this accessor within this class.
     */
    public static ArrayList getCheckedStates(ScanResultActivity activity) {
        return activity.checkedStates;
    }

    public static TextView getTitleText(ScanResultActivity activity) {
        return activity.titleText;
    }

    public static LinearLayout getBottomRow(ScanResultActivity activity) {
        return activity.bottomRow;
    }

    public static ArrayList getFoundItems(ScanResultActivity activity) {
        return activity.foundItems;
    }

    public static RelativeLayout getBackButton(ScanResultActivity activity) {
        return activity.backButton;
    }

    public static boolean queryAccessibilityEnabled(ScanResultActivity activity) {
        return activity.isAccessibilityEnabled();
    }

    public static void runStartAnimations(ScanResultActivity activity) {
        activity.startAnimations();
    }

    public static void runFlyToTarget(ScanResultActivity activity, View view, JunkItem item) {
        activity.flyToTarget(view, item);
    }

    public static RelativeLayout getBannerView(ScanResultActivity activity) {
        return activity.bannerView;
    }

    public static void runShowNextItem(ScanResultActivity activity) {
        activity.showNextItem();
    }

    public static ImageView getIconView(ScanResultActivity activity) {
        return activity.iconView;
    }

    public static CleanItemAdapter getAdapter(ScanResultActivity activity) {
        return activity.adapter;
    }
}
