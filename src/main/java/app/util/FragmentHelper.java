/*
 * Adds, shows and hides fragments in a FragmentActivity's support manager, pairing each visibility
 * change with a maximum lifecycle state: hidden fragments are capped at STARTED and shown ones at
 * RESUMED. A fragment is usually added hidden through addFragment and later found by its tag in
 * showFragment or hideFragment, so tags must be unique per manager. Every transaction commits
 * immediately and allows state loss, so the next call sees the change at once. A context that
 * isn't a FragmentActivity turns every method into a no-op.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class FragmentHelper {

    /**
     * 添加fragment
     *
     * @param cxt       上下文
     * @param containerId id
     * @param fragment  对应的fragment
     * @param tag       标记
     */
    @SuppressLint("CommitTransaction")
    public static void addFragment(Context cxt, int containerId, Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }
        FragmentManager manager = getFragmentManager(cxt);
        if (manager == null) {
            return;
        }
        //fragment已经被加入
        if (fragment.isAdded()) {
            return;
        }
        // Committing now rather than queuing lets a following showFragment with the same tag find
        // the fragment at once.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .hide(fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Returns null for any context that isn't a FragmentActivity, for example an application
     * context.
     */
    private static FragmentManager getFragmentManager(Context cxt) {
        FragmentManager manager = null;
        if (cxt instanceof FragmentActivity) {
            manager = ((FragmentActivity) cxt).getSupportFragmentManager();
        }
        return manager;
    }

    private static Fragment findFragment(FragmentManager manager, String fragmentTag) {
        if (manager == null) {
            return null;
        }
        return manager.findFragmentByTag(fragmentTag);
    }

    public static void hideFragment(Context cxt, String tag) {
        FragmentManager manager = getFragmentManager(cxt);
        if (manager == null) {
            return;
        }
        Fragment fragment = findFragment(manager, tag);
        // Skipping fragments that are already hidden avoids an empty transaction and keeps the
        // STARTED cap from being reapplied.
        if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
            return;
        }
        manager.beginTransaction().hide(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commitNowAllowingStateLoss();
    }

    @SuppressLint("CommitTransaction")
    public static void addAndResume(Context cxt, int containerId, Fragment fragment, String tag) {
        // A container id of 0 is rejected here, unlike addFragment, which passes any id through.
        if (fragment == null || containerId == 0) {
            return;
        }
        FragmentManager manager = getFragmentManager(cxt);
        if (manager == null) {
            return;
        }
        //fragment已经被加入
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }

    public static void showFragment(Context cxt, String tag) {
        FragmentManager manager = getFragmentManager(cxt);
        if (manager == null) {
            return;
        }
        Fragment fragment = findFragment(manager, tag);
        // isVisible is true only for an added, shown fragment attached to a window, so a hidden
        // one goes on to be shown and resumed.
        if (fragment == null || fragment.isVisible()) {
            return;
        }
        manager.beginTransaction().show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }
}
