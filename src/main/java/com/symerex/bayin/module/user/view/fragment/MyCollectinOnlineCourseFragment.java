/*
 * Lists collected online courses by reusing MyCollectinCourseFragment's loading and paging and
 * overriding its three hooks: collection type 2, MyCollectCourseListAdapter, and the empty flag
 * sent to that adapter.
 */
package com.symerex.bayin.module.user.view.fragment;

import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.user.view.adapter.MyCollectCourseListAdapter;

/**
 * 收藏的在线课程（lessoncollecttype_id 2）；分页，回到本页时从第一页重新加载。
 */
public class MyCollectinOnlineCourseFragment extends MyCollectinCourseFragment {

    @Override
    protected RecyclerAdapter<SchoolCourseListModel> newAdapter() {
        return new MyCollectCourseListAdapter(getActivity());
    }

    @Override
    protected int collectType() {
        return 2;
    }

    /**
     * Must stay in step with newAdapter, because the cast targets the adapter type that it
     * returns.
     */
    @Override
    protected void setShowEmpty(boolean showEmpty) {
        ((MyCollectCourseListAdapter) adapter).setShowEmpty(showEmpty);
    }
}
