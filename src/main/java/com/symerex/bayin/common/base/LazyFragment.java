/*
 * Runs lazyLoad once, when the fragment is resumed, not hidden and marked visible, checking again
 * on each of the three events that can change this.
 */
package com.symerex.bayin.common.base;

import androidx.fragment.app.Fragment;

/**
 * 懒加载的 Fragment：第一次对用户可见时（已 resume、未隐藏、在 ViewPager 中是当前页）调用一次 lazyLoad。
 */
public class LazyFragment extends Fragment {
    /**
     * Set before lazyLoad runs, and never reset for this fragment instance.
     */
    private boolean loaded;

    /** 第一次可见时调用，只调一次。 */
    protected void lazyLoad() {
    }

    private void loadIfShown() {
        if (!loaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }
}
