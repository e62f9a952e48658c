/*
 * Shows the topics of the saved licence class in a two-column grid, loaded again from TopicLoader
 * each time the fragment resumes. A tapped topic opens CauHoiOnThiActivity and is passed by its
 * label. That screen uses the label both as its title and to find the topic's question type, so
 * labels must match the names it lists.
 */
package com.syvelix.onthilaixe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

import java.util.List;

import unnamed.LabeledValue;
import unnamed.PrefsManager;
import unnamed.QuizCategoryAdapter;
import unnamed.TopicClickListener;
import unnamed.TopicLoader;

/**
 * The topics of the saved licence class in a grid; a tapped one opens for practice.
 */
public class TopicsFragment extends Fragment implements TopicClickListener {
    private RecyclerView grid;
    private List<LabeledValue> topics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is set in onResume, so the grid starts empty.
        grid = new RecyclerView(getActivity());
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return grid;
    }

    /**
     * Read again each time the grid shows, so the share learned follows the practice.
     */
    @Override
    public void onResume() {
        super.onResume();
        String license = PrefsManager.getInstance().get(MainActivity.KEY_LICENSE, String.class);
        topics = new TopicLoader(getActivity()).loadTopics(license);
        QuizCategoryAdapter adapter = new QuizCategoryAdapter(getActivity(), topics);
        adapter.itemClickListener = this;
        grid.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), CauHoiOnThiActivity.class);
        // The label, not an index, identifies the topic: CauHoiOnThiActivity looks it up in its
        // own list to get the question type.
        intent.putExtra(CauHoiOnThiActivity.EXTRA_TOPIC, topics.get(position).label);
        startActivity(intent);
    }
}
