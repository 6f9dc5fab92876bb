/*
 * Drives a screen that lists installed apps in four tabbed fragments, lets the user tick apps,
 * confirms the space they would free, and sends a system uninstall request for each one. Loading
 * runs in a LoadTask on a thread pool, and static accessors let that task, the click and animation
 * listeners and the handler read and write this activity's private fields. Ticking items goes
 * through updateUninstallButton, which rebuilds selectedFiles. When a result comes back whose
 * request code equals the number of selected apps, the size of the removed apps is summed and a
 * panel slides down from the top. pendingCount is static, so every instance shares it.
 */
package app.uninstall;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.TabIndicatorView;
import app.ui.checkmark.CheckmarkView;

import com.greenapp.auto.optimizer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.lorvono.AlphaUpdateListener;
import org.lorvono.ActionClickListener;
import org.lorvono.AnimationEndListener;
import org.lorvono.AnimationStarter;
import org.lorvono.AppItem;
import org.lorvono.AppListFragment;
import org.lorvono.SelectableAppsFragment;
import org.lorvono.BaseActivity;
import org.lorvono.ConfirmDialogFragment;
import org.lorvono.Constants;
import org.lorvono.DismissClickListener;
import org.lorvono.FilteredAppsFragment;
import org.lorvono.FinishClickListener;
import pl.droidsonroids.gif.GifDrawable;
import org.lorvono.ItemHandler;
import org.lorvono.JunkItem;
import org.lorvono.JunkRepository;
import org.lorvono.LoadTask;
import org.lorvono.RefreshListener;
import org.lorvono.ResultCallback;
import org.lorvono.SimpleAppsFragment;
import org.lorvono.TabPagerAdapter;

import pl.droidsonroids.gif.GifImageView;

public class UninstallActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;
    private TextView uninstallButton;
    private TextView titleLabel;
    private TextView sizeLabel;
    private TextView unitLabel;
    private LinearLayout infoLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout slidePanel;
    private RelativeLayout detailLayout;

    private List<JunkItem> groupList;
    private TabIndicatorView tabLayout;
    private TabPagerAdapter pagerAdapter;
    private List<AppItem> selectedFiles;

    private ArrayList<AppItem> fileList;
    private ArrayList<ResultCallback> itemListeners;
    private List<RefreshListener> refreshables;
    private List<Animator> animators;


    private CheckmarkView checkmark;
    private GifImageView animationView;
    private GifDrawable animationDrawable;

    /**
     * Static and shared by all instances; initViews sets it back to 5, and decrementPending counts
     * it down.
     */
    private static int pendingCount = 5;

    private int screenHeight;
    private DecimalFormat sizeFormat;

    private Handler handler = new ItemHandler(this);
    private boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        itemListeners = new ArrayList<ResultCallback>();
        refreshables = new ArrayList<RefreshListener>();
        animators = new ArrayList<Animator>();
        selectedFiles = new ArrayList<AppItem>();
        // Pattern "##.#" keeps at most one decimal digit and drops a trailing zero, so 3.0 prints
        // as "3" and 5.1498 as "5.1".
        sizeFormat = new DecimalFormat("##.#");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Height in pixels of the default display; slideInPanel uses it as the panel's start
        // offset, so the panel starts a full screen above its place.
        screenHeight = metrics.heightPixels;
        finished = false;
        initViews();
        setupPager();

        // Views and pager must exist before loading starts, since the task and its listeners reach
        // them through the static accessors.
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void resetState() {
    }

    private void initViews() {
        tabLayout = (TabIndicatorView)findViewById(R.id.dk);
        detailLayout = (RelativeLayout)findViewById(R.id.dv);
        pager = (ViewPager)findViewById(R.id.dl);
        // With four pages and a limit of 4, ViewPager keeps every tab's fragment alive instead of
        // destroying pages that are off screen.
        pager.setOffscreenPageLimit(4);
        infoLayout = (LinearLayout)findViewById(R.id.dr);
        sizeLabel = (TextView)findViewById(R.id.ds);
        unitLabel = (TextView)findViewById(R.id.dt);
        bottomLayout = (RelativeLayout)findViewById(R.id.du);
        slidePanel = (RelativeLayout)findViewById(R.id.dn);
        checkmark = (CheckmarkView)findViewById(R.id.dp);
        titleLabel = (TextView)findViewById(R.id.dq);
        uninstallButton = (TextView)findViewById(R.id.dm);
        animationView = (GifImageView)findViewById(R.id.dx);
        // The result panel, checkmark, title and size info stay hidden until an uninstall finishes
        // and startScanAnimation fades them in.
        slidePanel.setVisibility(View.INVISIBLE);
        checkmark.setVisibility(View.INVISIBLE);
        titleLabel.setVisibility(View.INVISIBLE);
        infoLayout.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.GONE);
        uninstallButton.setOnClickListener(this);
        uninstallButton.setText("UNINSTALL(0)");
        // The button stays disabled and grey until updateUninstallButton finds at least one ticked
        // item.
        uninstallButton.setEnabled(false);
        pendingCount = 5;
        uninstallButton.setBackgroundResource(R.color.n);

        detailLayout.setOnClickListener(new FinishClickListener(this));
        // The cast requires the layout's GIF view to hold a GifDrawable; updateAnimation stops
        // this captured drawable.
        animationDrawable = (GifDrawable)animationView.getDrawable();
        animationView.setOnClickListener(new ActionClickListener(this));


    }

    private void startScanAnimation() {
        // Skips the whole animation if any of the three views is missing.
        if (checkmark != null && titleLabel != null && infoLayout != null) {
            // Alpha is set to zero before the views become visible, so they don't flash at full
            // opacity before the fade.
            titleLabel.setAlpha(0F);
            infoLayout.setAlpha(0F);
            infoLayout.setVisibility(View.VISIBLE);
            titleLabel.setVisibility(View.VISIBLE);
            checkmark.setVisibility(View.VISIBLE);

            checkmark.playSuccessAnimation();
            // A 0 to 1 value over one second that AlphaUpdateListener receives on each frame; it
            // is not started here but handed to AnimationStarter, which becomes the checkmark's
            // listener.
            ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F).setDuration(1000);
            animator.addUpdateListener(new AlphaUpdateListener(this));

            checkmark.setListener(new AnimationStarter(this, animator));
        }

    }

    private void setupPager() {
        // Titles and fragment classes pair by index, so both arrays must keep the same order and
        // length.
        String titles[] = new String[]{getString(R.string.b_), getString(R.string.be),
                getString(R.string.ca), getString(R.string.al)};
        Class fragments[] = new Class[]{FilteredAppsFragment.class, SimpleAppsFragment.class,
                AppListFragment.class, SelectableAppsFragment.class};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setTitles(titles);
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

    }

    private void updateAnimation(int state) {
        // Each call hides the view first, and no branch below makes it visible again; values
        // outside 0 to 5 only hide it.
        animationView.setVisibility(View.GONE);
        switch (state) {
            case 0:
            case 1:
                animationView.setVisibility(View.GONE);
                animationDrawable.stop();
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

    private void showSizeDialog() {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        String title = "";
        // One selected app is named by its label; any other count, including zero, gives a count
        // with the summed size.
        if (selectedFiles.size() == 1) {
            long size = selectedFiles.get(0).getSize();
            // Below one megabyte the size is shown in kilobytes: 512000 bytes gives sizeMb of
            // about 0.49, so the text shows 512000 / 1024 = "500" with the KB unit.
            float sizeMb = size / (1024f * 1024f);
            if (sizeMb < 1) {
                title = selectedFiles.get(0).getLabel() + Constants.WILL_FREE_TEXT + sizeFormat.format(new Double(size / 1024f)) + Constants.KB_UNIT;
            } else {
                title = selectedFiles.get(0).getLabel() +Constants.WILL_FREE_TEXT + sizeFormat.format(new Double(sizeMb)) + Constants.MB_UNIT;
            }
        } else {
            long size = 0;
            for (AppItem item : selectedFiles) {
                size = item.getSize() + size;
            }
            // Example: two apps of 3145728 and 2254272 bytes sum to 5400000, which is about 5.1498
            // MB and prints as "5.1" with the MB unit.
            float sizeMb = size / (1024f * 1024f);
            if (sizeMb < 1) {
                title = selectedFiles.size() + Constants.APPS_WILL_FREE_TEXT + sizeFormat.format(new Double(size / 1024f)) + Constants.KB_UNIT;
            } else {
                title = selectedFiles.size() + Constants.APPS_WILL_FREE_TEXT + sizeFormat.format(new Double(sizeMb)) + Constants.MB_UNIT;
            }
        }

        fragment.setMessage(title);
        fragment.setActionListener(new DismissClickListener(this, fragment));
        // Uses the framework fragment manager, while the pager's fragments are held by the support
        // manager.
        fragment.show(getFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only when its request code equals the number of selected apps;
        // codes passed to requestUninstallFor must match that count.
        if(selectedFiles.size() == requestCode) {
            long size = 0;
            for (AppItem item : selectedFiles) {
                // Only apps that are no longer installed count toward the freed size; an app whose
                // removal was cancelled adds nothing. Example: three selected, two removed with 10
                // MB and 5 MB, gives 15 MB.
                size = (JunkRepository.isPackageInstalled(item.getPackageName())) ? size : item.getSize() + size;
            }
            showTotalSize(size);
            slideInPanel();
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dm:
                showSizeDialog();
                break;
        }
    }

    public void slideInPanel() {

        // Tabs, button and pager are disabled so the selection can't change while the result panel
        // covers the list.
        tabLayout.setEnabled(false);
        uninstallButton.setEnabled(false);
        pager.setEnabled(false);
        slidePanel.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(slidePanel, Constants.SLIDE_PROPERTY, -screenHeight, 0);
        // Kept in animators so onDestroy can cancel the animation if the screen closes mid-slide.
        animators.add(animator);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new AnimationEndListener(this));

    }

    public void updateUninstallButton() {
        int count = 0;
        selectedFiles.clear();
        // Requires fileList to be set, which happens through setFileList once loading has run;
        // with a null list the size() call throws.
        for (int j = 0; j < fileList.size(); j++) {
            if (fileList.get(j).isChecked()) {
                count++;
                selectedFiles.add(fileList.get(j));
            }
        }

        // Colour resource n marks the disabled state and h the enabled one, the same pairing
        // initViews uses.
        if (count == 0) {
            uninstallButton.setEnabled(false);
            uninstallButton.setBackgroundResource(R.color.n);
        } else {
            uninstallButton.setEnabled(true);
            uninstallButton.setBackgroundResource(R.color.h);
        }


        uninstallButton.setText(Constants.UNINSTALL_TEXT+"("+ count + ")");
        // Every registered page is told to refresh so each tab redraws the new tick state.
        if (refreshables != null) {
            for (RefreshListener r : refreshables) {
                r.onRefresh();
            }
        }
    }

    public List<AppItem> getFiles() {
        // A null or empty list gives a fresh empty list, so callers never see null, but items
        // added to that list don't reach the activity.
        if (fileList != null && fileList.size() > 0) {
            return fileList;
        } else {
            return new ArrayList<AppItem>();
        }
    }

    public List<JunkItem> getGroups() {
        if (groupList != null && groupList.size() > 0) {
            return groupList;
        } else {
            return new ArrayList<JunkItem>();
        }

    }

    public void showTotalSize(long size) {
        float sizeMb = size / (1024f * 1024f);
        // Same threshold as showSizeDialog: 800000 bytes shows "781.2" KB, while 2097152 bytes
        // shows "2" MB.
        if (sizeMb < 1) {//if < 1MB
            sizeLabel.setText(sizeFormat.format(new Double(size / 1024f)));
            unitLabel.setText(Constants.KB_UNIT);
        } else {
            sizeLabel.setText(sizeFormat.format(new Double(sizeMb)));
            unitLabel.setText(Constants.MB_UNIT);
        }
    }

    public void addItemListener(ResultCallback listener) {
        if (listener != null) {
            itemListeners.add(listener);
            // A listener added after loading has set fileList is told at once, so fragments
            // created late still get their data.
            if (fileList != null) {
                listener.onLoaded();
            }
        }
    }

    public void addRefreshable(RefreshListener refresh) {
        if (refresh != null) {
            refreshables.add(refresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animators != null) {
            // Only running animators are cancelled; ones that have finished are left as they are.
            for (Animator animator : animators) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            }
        }
    }

    public static void startScan(UninstallActivity activity) {
        activity.startScanAnimation();

    }

    public static TabIndicatorView getTabLayout(UninstallActivity activity) {
        return activity.tabLayout;
    }

    public static TextView getTitleLabel(UninstallActivity activity) {
        return activity.titleLabel;
    }

    public static LinearLayout getInfoLayout(UninstallActivity activity) {
        return activity.infoLayout;
    }

    public static List getGroupList(UninstallActivity activity) {
        return activity.groupList;
    }


    public static ArrayList setFileList(UninstallActivity activity, ArrayList arrayList) {
        activity.fileList = arrayList;
        return arrayList;
    }

    public static List setGroupList(UninstallActivity activity, List list) {
        activity.groupList = list;
        return list;
    }


    public static ArrayList getItemListeners(UninstallActivity activity) {
        return activity.itemListeners;
    }

    public static void resetStateOf(UninstallActivity activity) {
        activity.resetState();
    }

    public static void applyAnimationState(UninstallActivity activity, int state) {
        activity.updateAnimation(state);
    }

    public static GifImageView getAnimationView(UninstallActivity activity) {
        return activity.animationView;
    }

    public static int decrementPending() {
        // Post-decrement: returns the count before it is lowered, so the first call after
        // initViews returns 5 and leaves 4.
        return pendingCount--;
    }

    public static int getPendingCount() {
        return pendingCount;
    }

    public static ViewPager getPager(UninstallActivity activity) {
        return activity.pager;
    }

    public static TextView getUninstallButton(UninstallActivity activity) {
        return activity.uninstallButton;
    }

    /**
     * Builds an ACTION_DELETE intent for the item's package URI; its result returns to
     * onActivityResult with the same request code.
     */
    private void requestUninstall(AppItem item, int requestCode) {
        try {
            Uri packageUri = Uri.parse(Constants.PACKAGE_SCHEME_PREFIX + item.getPackageName());
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(uninstallIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestUninstallFor(UninstallActivity activity, AppItem item, int requestCode) {
        activity.requestUninstall(item, requestCode);
    }

    public static List getSelectedFiles(UninstallActivity activity) {
        return activity.selectedFiles;
    }

    public static Handler getHandler(UninstallActivity activity) {
        return activity.handler;
    }

    public static ArrayList getFileList(UninstallActivity activity) {
        return activity.fileList;
    }


}
