/*
 * Shows the tests of the saved licence class in a plain list. The view is created empty in
 * onCreateView and filled in onResume from TestRepository. A tap starts ThiActivity with the
 * test's one-based position and its id, and the fragment itself is the adapter's click listener.
 */
package com.syvelix.onthilaixe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvelix.onthilaixe.activity.ThiActivity;

import java.util.List;

import unnamed.ExamAdapter;
import unnamed.OnTestClickListener;
import unnamed.PrefsManager;
import unnamed.TestItem;
import unnamed.TestRepository;

/**
 * The tests of the saved licence class; a tapped one opens in ThiActivity.
 */
public class TestsFragment extends Fragment implements OnTestClickListener {
    private RecyclerView list;
    private List<TestItem> tests;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No adapter is set here; onResume sets one, so the list stays empty until the fragment
        // resumes.
        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return list;
    }

    /**
     * Read again each time the list shows, so a test just paused or finished shows its new state.
     */
    @Override
    public void onResume() {
        super.onResume();
        String license = PrefsManager.getInstance().get(MainActivity.KEY_LICENSE, String.class);
        tests = new TestRepository(getActivity()).getTestsByLicense(license);
        ExamAdapter adapter = new ExamAdapter(getActivity(), tests);
        adapter.listener = this;
        list.setAdapter(adapter);
    }

    @Override
    public void onTestClick(int position) {
        Intent intent = new Intent(getActivity(), ThiActivity.class);
        // The shown number counts from one: the first row, position 0, sends 1.
        intent.putExtra("position_test", position + 1);
        // tests is the list built in the last onResume, the same one the adapter shows, so
        // position matches its row.
        intent.putExtra("index_test", tests.get(position).id);
        startActivity(intent);
    }
}
