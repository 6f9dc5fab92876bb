package app.memory.scan;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import counter.NumberTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ring.RingProgressView;

import org.lorvono.BaseActivity;
import org.lorvono.JunkItem;
import org.lorvono.StringTable;
import org.lorvono.MainHandler;
import org.lorvono.ScanFinishClickListener;
import org.lorvono.OpenClickListener;
import org.lorvono.OpenAndFinishClickListener;
import org.lorvono.TouchListener;
import org.lorvono.MemoryCleanClickListener;
import org.lorvono.FirstStepTimer;
import org.lorvono.SecondStepTimer;
import org.lorvono.ThirdStepTimer;
import org.lorvono.XUpdateListener;
import org.lorvono.YUpdateListener;
import org.lorvono.ResumeRunnable;
import org.lorvono.ViewXUpdateListener;
import org.lorvono.VisibilityAnimatorListener;
import org.lorvono.ViewYUpdateListener;
import org.lorvono.SecondViewXUpdateListener;
import org.lorvono.SecondVisibilityListener;
import org.lorvono.SecondViewYUpdateListener;
import org.lorvono.HolderXUpdateListener;
import org.lorvono.FlagResetListener;
import org.lorvono.HeaderYUpdateListener;
import org.lorvono.TextAnimationListener;
import org.lorvono.ShowAnimationListener;
import org.lorvono.ScanAlphaUpdateListener;
import org.lorvono.CompletionListener;
import org.lorvono.StartRunnable;
import org.lorvono.ScanAnimatorStarter;
import org.lorvono.ResetClickListener;
import org.lorvono.ItemAdapter;
import org.lorvono.ItemViewHolder;
import org.lorvono.ListLoadTask;
import org.lorvono.Rotate3dAnimation;
import org.lorvono.StorageInfo;
import org.lorvono.JunkRepository;
import org.lorvono.FeatureFlags;
import org.lorvono.TaskRunner;
import org.lorvono.BitmapConverter;
import pl.droidsonroids.gif.GifDrawable;

import pl.droidsonroids.gif.GifImageView;

import app.ui.checkmark.CheckmarkView;

public class ScanActivity extends BaseActivity {

    private GifImageView animationView;
    private NumberTextView percentText;
    private NumberTextView unitText;
    private NumberTextView labelText;
    private NumberTextView sizeValueText;
    private NumberTextView countText;
    private NumberTextView junkLabel;
    private RingProgressView ringView;
    private ImageView cleanIcon;
    private ImageView checkIcon;
    private ImageView sparkIcon;
    private FrameLayout progressBar;
    private TextView currentItemText;
    private RecyclerView itemList;
    private RelativeLayout cleanButton;
    private RelativeLayout boostButton;
    private RelativeLayout resultBadge;
    private RelativeLayout headerPanel;
    private RelativeLayout footerPanel;
    private LinearLayout bottomBar;
    private NumberTextView sizeTitle;
    private NumberTextView sizeUnit;
    private TextView statusText;
    private TextView messageText;
    private CheckmarkView checkmarkView;
    private RelativeLayout loadingPanel;
    private RelativeLayout backButton;
    private RelativeLayout scanPanel;
    private RelativeLayout progressPanel;
    private RelativeLayout resultPanel;
    private RelativeLayout doneOverlay;
    private RelativeLayout topPanel;

    private boolean loading = true;
    private boolean scanDone;
    private boolean panelShown;
    private boolean collapsing;
    private boolean expanding;
    private boolean animating;
    private boolean resultsShown;
    private boolean accessGranted;

    private final int fullBarWidth = BitmapConverter.getScreenWidth();
    private final int slideOffset = BitmapConverter.getSlideOffset();
    private final int maxPercent = StorageInfo.getMemoryUsagePercent();

    public Random random = new Random();
    public DecimalFormat sizeFormat = new DecimalFormat("#.##");

    private ArrayList<JunkItem> items;
    private ArrayList<Boolean> selected;
    private int scanIndex;
    private int accumulatedSize;
    private int listLimit;
    private final int defaultCount = 5;
    private int remaining = 5;

    private ItemAdapter itemAdapter;
    private LinearLayoutManager listLayoutManager;
    private Handler handler = new MainHandler(this);

    private ValueAnimator pulseAnimator;
    private GifDrawable gifDrawable;
    private List<Animator> runningAnimators;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);

        bindViews();
        setListeners();
        initData();

        accessGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isServiceEnabled();

        if (!FeatureFlags.hasThirtyMinutesPassed()) {
            topPanel.setVisibility(View.GONE);
            messageText.setText(StringTable.resultMessage);
            resultBadge.setVisibility(View.GONE);
            resultPanel.setVisibility(View.VISIBLE);
            showResults();
        }
    }

    private void animateIntro() {
        if (!panelShown) {
            ValueAnimator xAnim = ValueAnimator.ofInt(BitmapConverter.dpToPx(70.0F), BitmapConverter.dpToPx(20.0F));
            xAnim.setDuration(100);
            xAnim.addUpdateListener(new ViewXUpdateListener(this));
            xAnim.addListener(new VisibilityAnimatorListener(this));
            xAnim.start();

            ValueAnimator yAnim = ValueAnimator.ofInt(BitmapConverter.dpToPx(20.0F), BitmapConverter.dpToPx(50.0F));
            yAnim.setDuration(100);
            yAnim.addUpdateListener(new ViewYUpdateListener(this));
            yAnim.start();
        }
    }

    private void bindViews() {
        backButton = (RelativeLayout) findViewById(R.id.g9);
        scanPanel = (RelativeLayout) findViewById(R.id.fd);
        percentText = (NumberTextView) findViewById(R.id.fe);
        unitText = (NumberTextView) findViewById(R.id.ff);
        labelText = (NumberTextView) findViewById(R.id.fg);
        doneOverlay = (RelativeLayout) findViewById(R.id.fh);
        sizeValueText = (NumberTextView) findViewById(R.id.fi);
        countText = (NumberTextView) findViewById(R.id.fj);
        junkLabel = (NumberTextView) findViewById(R.id.fk);

        doneOverlay.setVisibility(View.GONE);
        percentText.setText("0");
        unitText.setText(StringTable.unitMb);

        topPanel = (RelativeLayout) findViewById(R.id.fc);
        progressPanel = (RelativeLayout) findViewById(R.id.fl);
        loadingPanel = (RelativeLayout) findViewById(R.id.fp);
        ringView = (RingProgressView) findViewById(R.id.fq);
        cleanIcon = (ImageView) findViewById(R.id.fr);
        checkIcon = (ImageView) findViewById(R.id.fs);
        sparkIcon = (ImageView) findViewById(R.id.ft);
        progressBar = (FrameLayout) findViewById(R.id.fm);
        currentItemText = (TextView) findViewById(R.id.fn);
        itemList = (RecyclerView) findViewById(R.id.fo);
        listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(listLayoutManager);
        itemAdapter = new ItemAdapter(this, null);
        itemList.setAdapter(itemAdapter);

        resultPanel = (RelativeLayout) findViewById(R.id.fu);
        cleanButton = (RelativeLayout) findViewById(R.id.g3);
        boostButton = (RelativeLayout) findViewById(R.id.g6);
        resultBadge = (RelativeLayout) findViewById(R.id.fy);
        headerPanel = (RelativeLayout) findViewById(R.id.g1);
        footerPanel = (RelativeLayout) findViewById(R.id.g2);
        bottomBar = (LinearLayout) findViewById(R.id.fv);
        sizeTitle = (NumberTextView) findViewById(R.id.fz);
        sizeUnit = (NumberTextView) findViewById(R.id.g0);
        statusText = (TextView) findViewById(R.id.g5);
        messageText = (TextView) findViewById(R.id.fx);
        checkmarkView = (CheckmarkView) findViewById(R.id.fw);

        sizeUnit.setText(" " + StringTable.unitMb);

        animationView = (GifImageView) findViewById(R.id.g8);
        gifDrawable = (GifDrawable) animationView.getDrawable();
    }

    private void showDoneAnimation() {
        if (scanPanel != null) {
            scanPanel.setVisibility(View.GONE);
            doneOverlay.setVisibility(View.VISIBLE);

            float centerX = scanPanel.getWidth() / 2.0f;
            float centerY = scanPanel.getHeight() / 2.0f;

            if (centerX != 0 && centerY != 0) {
                Rotate3dAnimation rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 0.0f, true, true);
                rotation.setDuration(500);
                rotation.setInterpolator(new AccelerateInterpolator());
                doneOverlay.startAnimation(rotation);
            }
        }
    }

    private void setListeners() {
        animationView.setOnClickListener(new ResetClickListener(this));
        backButton.setOnClickListener(new ScanFinishClickListener(this));
        cleanButton.setOnClickListener(new OpenClickListener(this));
        boostButton.setOnClickListener(new OpenAndFinishClickListener(this));
        itemList.setOnTouchListener(new TouchListener(this));
        loadingPanel.setOnClickListener(new MemoryCleanClickListener(this));
    }

    private void slideInResult() {
        resultPanel.setY(-slideOffset);
        ValueAnimator anim = ValueAnimator.ofInt(-slideOffset, 0);
        anim.setDuration(800);
        anim.addUpdateListener(new HeaderYUpdateListener(this));
        anim.addListener(new ShowAnimationListener(this));
        anim.start();
    }

    private void advanceScan() {
        updateTotalSize();

        try {
            if (scanIndex > listLimit) {
                finishScan();
                return;
            }

            View child = itemList.getChildAt(scanIndex);
            if (child != null) {
                ItemViewHolder holder = (ItemViewHolder) itemList.getChildViewHolder(child);
                if (holder != null && selected.get(holder.position)) {
                    ItemViewHolder.getStatusIcon(holder).setVisibility(View.INVISIBLE);
                    ItemViewHolder.getProgressBar(holder).setVisibility(View.VISIBLE);
                    animateItemRemoval(holder);
                }
            }
            scanIndex++;
            handler.sendEmptyMessageDelayed(2, 100L);
        } catch (Exception ignored) {
        }

        boolean anySelected = false;
        for (Boolean val : selected) {
            anySelected = val ? true : anySelected;
        }
        if (!anySelected) {
            finishScan();
        }
    }

    private int updateTotalSize() {
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected.get(i)) {
                total += items.get(i).getSizeMb();
            }
        }
        if (total > 1000) {
            countText.setText(StringTable.unitGb);
            sizeValueText.setText(sizeFormat.format(total / 1000.0f));
        } else {
            countText.setText(StringTable.unitMb);
            sizeValueText.setText("" + total);
        }
        return total;
    }

    // True when the app's package appears in the secure setting, or when it cannot be read
    private boolean isServiceEnabled() {
        boolean enabled = true;
        try {
            String services = Settings.Secure.getString(getContentResolver(), StringTable.enabledServicesSetting);
            enabled = services.contains(getApplicationContext().getPackageName());
        } catch (Exception ignored) {
        }
        return enabled;
    }

    private void startTimers() {
        CountDownTimer timer1 = new FirstStepTimer(this, 800L, 800L);
        CountDownTimer timer2 = new SecondStepTimer(this, 1000L, 1000L);
        CountDownTimer timer3 = new ThirdStepTimer(this, 1200L, 1200L);

        timer1.start();
        timer2.start();
        timer3.start();
    }

    private void showStatusIcon(int status) {
        switch (status) {
            case 0:
                animationView.setVisibility(View.GONE);
                gifDrawable.stop();
                break;
            case 1:
                animationView.setImageResource(R.drawable.et);
                break;
            case 2:
                animationView.setImageResource(R.drawable.eu);
                break;
            case 3:
                animationView.setImageResource(R.drawable.ev);
                break;
            case 4:
                animationView.setImageResource(R.drawable.ew);
                break;
            case 5:
                animationView.setImageResource(R.drawable.ex);
                break;
        }
    }

    private void initData() {
        TaskRunner.runOffMainThread(new ListLoadTask(this, null));

        if (items == null) {
            items = new ArrayList<>();
        }
        if (selected == null) {
            selected = new ArrayList<>();
        }
        scanIndex = 0;
        accumulatedSize = 0;
        items = JunkRepository.getInstalledAppItems(50);

        if (items != null && items.size() > 0) {
            for (JunkItem item : items) {
                item.setSizeMb(random.nextInt(9) + 2);
                item.setSizeText(sizeFormat.format(0.01 * (random.nextInt(200) + 200)));
                selected.add(true);
            }
            itemAdapter.setItems(items);
            itemAdapter.refresh();
            percentText.setText("0");
            handler.sendEmptyMessageDelayed(1, 100L);
        }
        runningAnimators = new ArrayList<>();
    }

    private void moveIcon() {
        ValueAnimator xAnim = ValueAnimator.ofInt((int) cleanIcon.getX(), BitmapConverter.dpToPx(70.0F));
        xAnim.setDuration(200);
        xAnim.addUpdateListener(new XUpdateListener(this));

        ValueAnimator yAnim = ValueAnimator.ofInt((int) cleanIcon.getY(), -BitmapConverter.dpToPx(50.0F));
        yAnim.setDuration(200);
        yAnim.addUpdateListener(new YUpdateListener(this));

        xAnim.start();
        yAnim.start();
    }

    private void animateCollapse() {
        if (!collapsing) {
            ValueAnimator xAnim = ValueAnimator.ofInt(BitmapConverter.dpToPx(70.0F), BitmapConverter.dpToPx(20.0F));
            xAnim.setDuration(100);
            xAnim.addUpdateListener(new SecondViewXUpdateListener(this));
            xAnim.addListener(new SecondVisibilityListener(this));
            xAnim.start();

            ValueAnimator yAnim = ValueAnimator.ofInt(BitmapConverter.dpToPx(50.0F), BitmapConverter.dpToPx(70.0F));
            yAnim.setDuration(100);
            yAnim.addUpdateListener(new SecondViewYUpdateListener(this));
            yAnim.start();
        }
    }

    private void advanceProgress() {
        if (scanIndex < items.size()) {
            currentItemText.setText(StringTable.scanningPrefix + items.get(scanIndex).getName());
            handler.removeMessages(1);
            scanIndex++;

            accumulatedSize = 0;
            for (int i = 0; i < scanIndex; i++) {
                accumulatedSize += items.get(i).getSizeMb();
            }

            int percent = (int) (scanIndex * 1.0f / items.size() * maxPercent);
            percentText.setText(percent + "");
            unitText.setText("%");
            labelText.setText(StringTable.scanningLabel);
            handler.sendEmptyMessageDelayed(1, 100L);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            params.width = (int) (fullBarWidth * 1.0f * scanIndex / items.size());
            progressBar.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            params.width = fullBarWidth;
            progressBar.setLayoutParams(params);

            progressPanel.setVisibility(View.GONE);
            loadingPanel.setVisibility(View.VISIBLE);
            loading = false;
            handler.postDelayed(new ResumeRunnable(this), 300L);
            animateRotation(0, 90);
        }
    }

    private void finishScan() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.end();
            pulseAnimator.addUpdateListener(null);
            pulseAnimator = null;
        }
        loadingPanel.setVisibility(View.GONE);
        slideInResult();
    }

    private void animateRotation(float from, float to) {
        if (scanPanel != null) {
            float centerX = scanPanel.getWidth() / 2.0f;
            float centerY = scanPanel.getHeight() / 2.0f;

            if (centerX != 0 && centerY != 0) {
                Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, 0.0f, true, true);
                rotation.setDuration(200);
                rotation.setInterpolator(new AccelerateInterpolator());
                rotation.setAnimationListener(new TextAnimationListener(this));
                scanPanel.startAnimation(rotation);
            }
        }
    }

    private void animateItemRemoval(ItemViewHolder holder) {
        ValueAnimator anim = ValueAnimator.ofInt(0, -fullBarWidth - BitmapConverter.dpToPx(16.0F));
        anim.addUpdateListener(new HolderXUpdateListener(this, holder));
        anim.addListener(new FlagResetListener(this));
        anim.setDuration(300L);
        anim.start();
    }

    private void showResults() {
        showResultPanel();
    }

    private void showResultPanel() {
        bottomBar.setVisibility(View.VISIBLE);
        messageText.setAlpha(0.0F);
        resultBadge.setAlpha(0.0F);

        ValueAnimator anim = ValueAnimator.ofFloat(0.0F, 1.0F);
        anim.addUpdateListener(new ScanAlphaUpdateListener(this));
        anim.addListener(new CompletionListener(this));
        anim.setDuration(1000);

        handler.postDelayed(new StartRunnable(this), 300L);
        checkmarkView.setListener(new ScanAnimatorStarter(this, anim));
    }

    private void clearState() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runningAnimators != null) {
            for (Animator anim : runningAnimators) {
                if (anim.isRunning()) {
                    anim.cancel();
                }
            }
        }
    }

    // Static accessors and triggers used by the listener and handler classes of this screen
    public static int getAccumulatedSize(ScanActivity activity) {
        return activity.accumulatedSize;
    }

    public static CheckmarkView getCheckmarkView(ScanActivity activity) {
        return activity.checkmarkView;
    }

    public static GifImageView getAnimationView(ScanActivity activity) {
        return activity.animationView;
    }

    public static ImageView getCheckIcon(ScanActivity activity) {
        return activity.checkIcon;
    }

    public static ImageView getCleanIcon(ScanActivity activity) {
        return activity.cleanIcon;
    }

    public static ImageView getSparkIcon(ScanActivity activity) {
        return activity.sparkIcon;
    }

    public static NumberTextView getCountText(ScanActivity activity) {
        return activity.countText;
    }

    public static NumberTextView getJunkLabel(ScanActivity activity) {
        return activity.junkLabel;
    }

    public static NumberTextView getSizeTitle(ScanActivity activity) {
        return activity.sizeTitle;
    }

    public static NumberTextView getSizeUnit(ScanActivity activity) {
        return activity.sizeUnit;
    }

    public static NumberTextView getSizeValueText(ScanActivity activity) {
        return activity.sizeValueText;
    }

    public static int getFullBarWidth(ScanActivity activity) {
        return activity.fullBarWidth;
    }

    public static Handler getHandler(ScanActivity activity) {
        return activity.handler;
    }

    public static ItemAdapter getItemAdapter(ScanActivity activity) {
        return activity.itemAdapter;
    }

    public static RecyclerView getItemList(ScanActivity activity) {
        return activity.itemList;
    }

    public static LinearLayoutManager getLayoutManager(ScanActivity activity) {
        return activity.listLayoutManager;
    }

    public static int getListLimit(ScanActivity activity) {
        return activity.listLimit;
    }

    public static void setListLimit(ScanActivity activity, int value) {
        activity.listLimit = value;
    }

    public static TextView getMessageText(ScanActivity activity) {
        return activity.messageText;
    }

    public static ValueAnimator getPulseAnimator(ScanActivity activity) {
        return activity.pulseAnimator;
    }

    public static void setPulseAnimator(ScanActivity activity, ValueAnimator animator) {
        activity.pulseAnimator = animator;
    }

    public static int getRemaining(ScanActivity activity) {
        return activity.remaining;
    }

    public static void decrementRemaining(ScanActivity activity) {
        activity.remaining--;
    }

    public static RelativeLayout getResultBadge(ScanActivity activity) {
        return activity.resultBadge;
    }

    public static RelativeLayout getResultPanel(ScanActivity activity) {
        return activity.resultPanel;
    }

    public static RingProgressView getRingView(ScanActivity activity) {
        return activity.ringView;
    }

    public static ArrayList<Boolean> getSelected(ScanActivity activity) {
        return activity.selected;
    }

    public static int getTotalSize(ScanActivity activity) {
        return activity.updateTotalSize();
    }

    public static boolean isLoading(ScanActivity activity) {
        return activity.loading;
    }

    public static boolean isResultsShown(ScanActivity activity) {
        return activity.resultsShown;
    }

    public static boolean isScanDone(ScanActivity activity) {
        return activity.scanDone;
    }

    public static void setAnimating(ScanActivity activity, boolean value) {
        activity.animating = value;
    }

    public static void setCollapsing(ScanActivity activity, boolean value) {
        activity.collapsing = value;
    }

    public static void setExpanding(ScanActivity activity, boolean value) {
        activity.expanding = value;
    }

    public static void setPanelShown(ScanActivity activity, boolean value) {
        activity.panelShown = value;
    }

    public static void setResultsShown(ScanActivity activity, boolean value) {
        activity.resultsShown = value;
    }

    public static void setScanDone(ScanActivity activity, boolean value) {
        activity.scanDone = value;
    }

    public static void setScanIndex(ScanActivity activity, int value) {
        activity.scanIndex = value;
    }

    public static void clearStateOf(ScanActivity activity) {
        activity.clearState();
    }

    public static void triggerAdvanceProgress(ScanActivity activity) {
        activity.advanceProgress();
    }

    public static void triggerAdvanceScan(ScanActivity activity) {
        activity.advanceScan();
    }

    public static void triggerDoneAnimation(ScanActivity activity) {
        activity.showDoneAnimation();
    }

    public static void triggerIntro(ScanActivity activity) {
        activity.animateIntro();
    }

    public static void triggerCollapse(ScanActivity activity) {
        activity.animateCollapse();
    }

    public static void triggerFinishScan(ScanActivity activity) {
        activity.finishScan();
    }

    public static void triggerMoveIcon(ScanActivity activity) {
        activity.moveIcon();
    }

    public static void triggerShowResults(ScanActivity activity) {
        activity.showResults();
    }

    public static void triggerTimers(ScanActivity activity) {
        activity.startTimers();
    }

    public static void triggerStatusIcon(ScanActivity activity, int status) {
        activity.showStatusIcon(status);
    }
}
