package com.velvifen.commonlibrary.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a set of fragments in one container and shows one at a time (the others are hidden, not
 * destroyed).
 */
public class FragmentSwitcher {

    private final FragmentManager fragmentManager;

    private final int containerId;

    private final List<Fragment> fragments = new ArrayList<>();

    private final List<String> tags = new ArrayList<>();

    /** Fragments already handed to the manager (transactions run later, so isAdded lags). */
    private final Set<Fragment> added = new HashSet<>();

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addFragment(Fragment fragment, String tag) {
        fragments.add(fragment);
        tags.add(tag);
    }

    /** The index of the fragment added under tag, or -1. */
    public int getFragmentIndex(String tag) {
        return tags.indexOf(tag);
    }

    public void switchToFragment(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (added.add(fragment) && !fragment.isAdded()) {
                    transaction.add(containerId, fragment, tags.get(i));
                }
                transaction.show(fragment);
            } else if (added.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
