/*
 * Lists the exam tips as rows built from two parallel string arrays, one title and one text per
 * row. The activity is the adapter's click listener. On a tap it moves the highlight to that row
 * by updating each row's flag and handing the list back to the adapter. An ad banner is loaded on
 * start with its own visibility listener.
 */
package com.syvelix.onthilaixe.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syvelix.onthilaixe.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChapterClickListener;
import unnamed.DetailAdVisibilityListener;
import unnamed.FlaggedPair;
import unnamed.ItemListAdapter;

/**
 * The exam tips: a title and its tip in each row; the tapped one is highlighted.
 */
public class DetailTipActivity extends AppCompatActivity implements ChapterClickListener {
    private List<FlaggedPair> tips;
    private ItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tip);
        setSupportActionBar(findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String[] titles = getResources().getStringArray(R.array.tip_titles);
        String[] texts = getResources().getStringArray(R.array.tip_texts);
        tips = new ArrayList<>();
        // texts is read at the same index, so it must have at least as many entries as titles.
        for (int i = 0; i < titles.length; i++) {
            tips.add(new FlaggedPair(titles[i], texts[i]));
        }
        adapter = new ItemListAdapter(this, tips);
        adapter.itemClickListener = this;
        RecyclerView list = findViewById(R.id.list_tips);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new DetailAdVisibilityListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < tips.size(); i++) {
            // Exactly one row is marked after a tap; tapping the marked row again keeps it marked.
            tips.get(i).selected = i == position;
        }
        // The same list, with its flags changed, is given back so the adapter redraws.
        adapter.setItems(tips);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
