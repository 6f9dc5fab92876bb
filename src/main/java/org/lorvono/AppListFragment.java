/*
 * Shows installed apps in a vertical RecyclerView, with the list hidden behind a progress bar
 * until the host activity delivers data. onCreate must run before onCreateView. It creates the
 * item lists and casts the host activity to UninstallActivity, and the view setup then registers
 * listeners on that activity. Load and refresh events from it reach ItemsLoadCallback and
 * PresenterRefreshListener, which read and write this fragment's package-visible fields directly.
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

public class AppListFragment extends BaseFragment {
    List<AppItem> items;
    List<AppItem> selectedItems;
    List<AppItem> filteredItems;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    AppListAdapter adapter;
    UninstallActivity presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildView();
    }

    private View buildView() {
        // The layout is inflated with a null parent, so it gets no layout params from the
        // container passed to onCreateView.
        final View layout = View.inflate(getContext(), R.layout.b2, null);
        recyclerView = layout.findViewById(R.id.ki);
        progressBar = layout.findViewById(R.id.kj);
        setupRecycler();
        return layout;
    }

    /**
     * The list starts hidden and the progress bar shown, and ItemsLoadCallback reverses this once
     * data arrives. Until then the adapter holds the empty items list from onCreate.
     */
    private void setupRecycler() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppListAdapter(getContext());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.addChangeListener(new AppListSelectionListener(this));
        registerDataListener();
        presenter.addRefreshable(new PresenterRefreshListener(this));
    }

    private void registerDataListener() {
        presenter.addItemListener(new ItemsLoadCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // This throws ClassCastException if the fragment is attached to any other activity.
        presenter = (UninstallActivity) getActivity();
    }
}
