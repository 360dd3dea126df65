package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chicken.luckycome.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A tab whose page is a fragment. The fragment is created on first need and lives in the
 * pager's {@code fragment_container}; selecting the tab shows it, leaving the tab hides it.
 */
public abstract class QfqFragmentModule implements IQfqModule {

    public QfqModuleConfig config;
    public Fragment fragment;
    private boolean showing;

    /**
     * The tab's page, or null when the tab has no embedded page.
     */
    public abstract Fragment createFragment();

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public boolean isValid() {
        return config != null;
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public void attachFragment(Context context, boolean hidden) {
        FragmentManager manager = fragmentManager(context);
        if (manager == null || obtainFragment() == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment, tag());
        }
        if (hidden) {
            transaction.hide(fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean clickSelected) {
        // Tabs with action 1 open a page of their own and never take the container.
        if (config != null && config.getAction() == 1) {
            return;
        }
        showing = selected;
        FragmentManager manager = fragmentManager(context);
        if (manager == null) {
            return;
        }
        if (selected) {
            if (obtainFragment() == null) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_container, fragment, tag());
            }
            transaction.show(fragment).commitAllowingStateLoss();
        } else if (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void statistics(boolean clicked) {
        if (config == null) {
            return;
        }
        QfqStatistics.create("bottom_tab")
                .params("tab_name", config.getName())
                .params("tab_title", config.getTitle())
                .params("tab_click", clicked)
                .send();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    private Fragment obtainFragment() {
        if (fragment == null) {
            fragment = createFragment();
        }
        return fragment;
    }

    private String tag() {
        return "qfq_module_" + (config == null ? "" : config.getName()) + "_" + System.identityHashCode(this);
    }

    private static FragmentManager fragmentManager(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity.getSupportFragmentManager();
            }
        }
        return null;
    }
}
