// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh, not served): the states a refresh view is told about.
package com.dinuscxj.refresh;

public interface IRefreshStatus {
    void reset();

    void refreshing();

    void refreshComplete();

    void pullToRefresh();

    void releaseToRefresh();

    void pullProgress(float pullDistance, float pullProgress);
}
