/*
 * Shows the activity's apps combined with its running-app groups, behind a progress bar until
 * loading completes. onCreate stores the host activity and empty item lists, and onCreateView then
 * inflates the layout and calls setupList. setupList points a new adapter at allItems and
 * registers a SelectionChangeListener on it. It also registers a SelectableLoadCallback and a
 * ListRefreshListener with the activity, so later loads and refreshes reach this fragment.
 */
package org.lorvono;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.List;

import app.uninstall.UninstallActivity;

public class SelectableAppsFragment extends BaseFragment {

    List<AppItem> allItems;
    List<AppItem> filteredItems;
    AppListAdapter adapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    UninstallActivity activity;
    List<AppItem> selectedItems;


    private View createView()  {

        View contentView = View.inflate(this.getContext(), R.layout.b2, null);
        this.recyclerView = (RecyclerView) contentView.findViewById(R.id.ki);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.kj);
        this.setupList();
        return contentView;
    }

    private void setupList() {
        // The list stays hidden until SelectableLoadCallback makes it visible.
        this.recyclerView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(manager);
        this.adapter = new AppListAdapter(this.getContext());
        // The adapter begins on the empty allItems list, so it can report a count before any data
        // arrives.
        this.adapter.setItems(this.allItems);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.addChangeListener(new SelectionChangeListener(this));
        this.loadData();

        this.activity.addRefreshable(new ListRefreshListener(this));
    }

    private void loadData() {
        this.activity.addItemListener(new SelectableLoadCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and lists set here must exist before onCreateView runs setupList. The host
        // must be an UninstallActivity.
        this.activity = (UninstallActivity)this.getActivity();
        this.allItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

}
