package app.scan2;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.greenapp.auto.optimizer.R;

import org.lorvono.BaseActivity;
import org.lorvono.LauncherFinishListener;
import org.lorvono.LoadAppsTask;
import org.lorvono.SettingsManager;
import org.lorvono.ToggleAutoListener;

public class ScanActivity extends BaseActivity {
    private ImageButton actionButton;
    private LinearLayout headerLayout;
    private View emptyView;
    private ListView listView;
    private RelativeLayout backButton;
    private ProgressBar progressBar;

    public static ListView getListView(ScanActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getHeaderLayout(ScanActivity activity) {
        return activity.headerLayout;
    }

    public static ProgressBar getProgressBar(ScanActivity activity) {
        return activity.progressBar;
    }

    public static ImageButton getActionButton(ScanActivity activity) {
        return activity.actionButton;
    }

    private void loadData() {
        new LoadAppsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    public static View getEmptyView(ScanActivity activity) {
        return activity.emptyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bg);

        listView = findViewById(R.id.mw);
        emptyView = findViewById(R.id.my);
        actionButton = findViewById(R.id.mt);
        headerLayout = findViewById(R.id.mu);
        progressBar = findViewById(R.id.mx);
        backButton = findViewById(R.id.g9);

        backButton.setOnClickListener(new LauncherFinishListener(this));

        if (!SettingsManager.getInstance().isFirstRun()) {
            actionButton.setBackgroundResource(R.drawable.eg);
            SettingsManager.getInstance().setFirstRun(false);

            emptyView.setVisibility(View.VISIBLE);
            listView.setEnabled(false);
        }

        actionButton.setOnClickListener(new ToggleAutoListener(this));

        loadData();
    }
}
