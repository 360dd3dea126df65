package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's tab fragments: tracks whether the fragment is really on screen (resumed, not
 * hidden, and not switched away in a pager) and reports each change through
 * {@link #onFragmentVisible(boolean)}.
 */
public class QfqBaseFragment extends Fragment {

    /** True while the fragment is on screen; kept by {@link #onFragmentVisible(boolean)}. */
    public boolean isVisible;

    private boolean userVisible = true;

    /** Called when the on-screen state changes. Subclasses call super first. */
    public void onFragmentVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        updateVisible();
    }

    private void updateVisible() {
        boolean now = isResumed() && !isHidden() && userVisible;
        if (now != isVisible) {
            onFragmentVisible(now);
        }
    }
}
