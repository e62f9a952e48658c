/*
 * Keeps the current section index and builds that section's fragment with createFragment and its
 * title with getCurrentTitle, both static helpers for the runnables that take this activity. A
 * menu tap stores the section and sets replacePending, and the replacement is posted only once the
 * drawer has closed. The tips entry opens its own activity and leaves the section unchanged. A
 * picked licence class jumps straight to the tests section, and the section survives recreation
 * through the saved state.
 */
package com.syvelix.onthilaixe;

import com.syvelix.onthilaixe.activity.DetailTipActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.FragmentReplaceRunnable;
import unnamed.FragmentShowRunnable;
import unnamed.FragmentSwapRunnable;
import unnamed.PrefsManager;

/**
 * The start screen: a toolbar, a drawer menu of the app's sections and one container that shows
 * the current section.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Preferences key of the saved licence class, read by the fragments and by the practice
     * screen.
     */
    public static final String KEY_LICENSE = "key_loaibang";
    /**
     * The section values are menu positions: onSectionChosen stores the tapped position as it is,
     * and titles is indexed by it. They must therefore follow the order of R.array.menu_sections.
     */
    static final int SECTION_LICENSE = 0;
    static final int SECTION_TESTS = 1;
    static final int SECTION_TOPICS = 2;
    static final int SECTION_TIPS = 3;

    private String[] titles;
    private int section;
    /**
     * Set by a menu tap and cleared when the drawer-closed callback posts the replacement, so any
     * other closing of the drawer leaves the screen alone.
     */
    private boolean replacePending;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        titles = getResources().getStringArray(R.array.menu_sections);
        drawerLayout = findViewById(R.id.main_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.menu_open, R.string.menu_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The chosen section replaces the screen once the drawer is out of the way.
                if (replacePending) {
                    replacePending = false;
                    new Handler().post(new FragmentReplaceRunnable(MainActivity.this));
                }
            }
        };
        drawerLayout.addDrawerListener(toggle);
        // Brings the toolbar icon in line with the drawer's current open or closed state.
        toggle.syncState();
        ListView menu = findViewById(R.id.main_menu);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSectionChosen(position);
            }
        });
        // On recreation only the section index is read back, and no fragment is shown here. A
        // fresh start picks the first section and shows its fragment at once.
        if (savedInstanceState != null) {
            section = savedInstanceState.getInt("section");
        } else {
            boolean licenseSaved = PrefsManager.getInstance().get(KEY_LICENSE, String.class) != null;
            // Example: with a class saved, the tests list opens; with none, the picker opens, so a
            // fresh start without a class begins with choosing one.
            section = licenseSaved ? SECTION_TESTS : SECTION_LICENSE;
            new FragmentShowRunnable(this).run();
        }
        setTitle(getCurrentTitle(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("section", section);
    }

    private void onSectionChosen(int position) {
        // Tips is not a section of this screen: it opens DetailTipActivity and returns before
        // section or replacePending change.
        if (position == SECTION_TIPS) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, DetailTipActivity.class));
            return;
        }
        section = position;
        replacePending = true;
        setTitle(getCurrentTitle(this));
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * After a class is picked the tests list of that class is shown.
     */
    void onLicensePicked() {
        section = SECTION_TESTS;
        setTitle(getCurrentTitle(this));
        // Posted rather than run at once, so the swap happens after the click callback in
        // LicenseFragment has returned.
        new Handler().post(new FragmentSwapRunnable(this));
    }

    /**
     * Any section other than tests or topics, including the licence section, gives the picker.
     */
    public static Fragment createFragment(MainActivity activity) {
        switch (activity.section) {
            case SECTION_TESTS:
                return new TestsFragment();
            case SECTION_TOPICS:
                return new TopicsFragment();
            default:
                return new LicenseFragment();
        }
    }

    public static String getCurrentTitle(MainActivity activity) {
        // section must be a valid index into titles.
        return activity.titles[activity.section];
    }
}
