/*
 * Lists saved scans from the database and opens a details screen when one is tapped. Each reload,
 * whether on resume or on a pull to refresh, hides the list and the empty state, starts the
 * shimmer and schedules showData on the main looper. showData queries the DAO, feeds the adapter
 * and reveals either the list or the empty state. onDestroyView cancels the pending task before
 * clearing the binding, because showData dereferences the binding.
 */
package com.dream.qrcode_scan_bar.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dream.qrcode_scan_bar.activity.ActivityHistoryDetails;
import com.dream.qrcode_scan_bar.adapter.AdapterHistory;
import com.dream.qrcode_scan_bar.adapter.AdapterListener;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.databinding.FragmentHistoryBinding;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved scans, newest first. The shimmer shows for LOAD_DELAY ms, then the list or the empty state.
 */
public class FragmentHistory extends Fragment {

    private static final long LOAD_DELAY = 300;

    private FragmentHistoryBinding binding;
    private AdapterHistory adapter;
    /**
     * Bound to the main looper, so showData runs on the UI thread, where it may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one fixed instance so that removeCallbacks can find and cancel exactly the task that
     * was posted.
     */
    private final Runnable loadTask = this::showData;

    public static FragmentHistory instance() {
        return new FragmentHistory();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; items arrive only once the delayed showData runs.
        adapter = new AdapterHistory(getActivity(), new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new AdapterListener<EntityHistory>() {
            @Override
            public void onClick(View view, String action, EntityHistory obj, int position) {
                super.onClick(view, action, obj, position);
                ActivityHistoryDetails.navigate(getActivity(), obj);
            }
        });
        binding.swipeRefresh.setOnRefreshListener(this::loadData);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(loadTask);
        binding = null;
        super.onDestroyView();
    }

    private void loadData() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.lytFailed.setVisibility(View.GONE);
        binding.shimmer.setVisibility(View.VISIBLE);
        binding.shimmer.startShimmer();
        // Removing the pending task first means rapid reloads leave only one load waiting. For
        // example, a resume followed at once by a swipe results in a single load that fires 300 ms
        // after the last call.
        handler.removeCallbacks(loadTask);
        handler.postDelayed(loadTask, LOAD_DELAY);
    }

    private void showData() {
        List<EntityHistory> items = ThisApp.dao().getAllHistory();
        adapter.setItems(items);
        binding.shimmer.stopShimmer();
        binding.shimmer.setVisibility(View.GONE);
        // Stops the pull-to-refresh spinner however the reload started, including a reload from
        // onResume.
        binding.swipeRefresh.setRefreshing(false);
        boolean empty = items.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.lytFailed.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
