/*
 * Builds the picker rows from two parallel string arrays and marks the class already saved in
 * preferences. On a tap it saves the new class, moves the mark to that row and hands control back
 * to MainActivity, which switches to the tests list.
 */
package com.syvelix.onthilaixe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CertificateAdapter;
import unnamed.FlaggedPair;
import unnamed.LevelSelectionListener;
import unnamed.PrefsManager;

/**
 * The licence-class picker: one row per class, the saved one marked.
 */
public class LicenseFragment extends Fragment implements LevelSelectionListener {
    private List<FlaggedPair> items;
    private CertificateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] classes = getResources().getStringArray(R.array.license_classes);
        String[] notes = getResources().getStringArray(R.array.license_notes);
        String current = PrefsManager.getInstance().get(MainActivity.KEY_LICENSE, String.class);
        items = new ArrayList<>();
        // notes is read at the same index i, so it must hold at least as many entries as classes.
        // With no saved class, current is null and no row is marked, since equals(null) is false.
        for (int i = 0; i < classes.length; i++) {
            FlaggedPair item = new FlaggedPair(classes[i], notes[i]);
            item.selected = classes[i].equals(current);
            items.add(item);
        }
        adapter = new CertificateAdapter(getActivity(), items);
        CertificateAdapter.setItemClickListener(this);
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onLevelSelected(int position) {
        // position indexes items, the list the adapter was built over.
        FlaggedPair picked = items.get(position);
        PrefsManager.getInstance().put(MainActivity.KEY_LICENSE, picked.key);
        // Exactly one row ends up marked: the picked one, compared by reference.
        for (FlaggedPair item : items) {
            item.selected = item == picked;
        }
        // The same list, now with new flags, is handed back so the rows redraw. The cast below
        // requires this fragment to be hosted by MainActivity.
        adapter.setItems(items);
        ((MainActivity) getActivity()).onLicensePicked();
    }
}
