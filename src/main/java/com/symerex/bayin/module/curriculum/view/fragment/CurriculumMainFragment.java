/*
 * A home course list in a pull-to-refresh view. Its first three rows are placeholder models that
 * the adapter fills with banners, popular lessons and the lesson list from the presenter's home
 * data; course results are appended after them. The fragment registers with EventBus when its view
 * is created and unregisters when the view is destroyed. A search event resets to page 1 and asks
 * the presenter for that page with the search text. The page value decides whether incoming
 * results rebuild the list or are appended.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.curriculum.view.adapter.CurriculumMainAdapter;
import com.symerex.bayin.module.school.model.IndexSchoolEvent;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.school.bean.SchoolHomeData;
import com.symerex.bayin.school.presenter.SchoolCoursePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurriculumMainFragment extends LazyFragment implements SchoolCoursePresenter.SchoolCourseView {
    @BindView(R.id.iv_menu)
    AppCompatImageView ivMenu;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    private CurriculumMainAdapter adapter;
    /**
     * When page is 1, the next result clears the adapter and rebuilds the placeholder rows before
     * adding data.
     */
    int page = 1;
    private String search = "";
    private SchoolCoursePresenter presenter;

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CurriculumMainAdapter(getActivity());
        // These placeholders hold positions 0, 1 and 2: the banner, popular and lesson rows that
        // onHomeLoaded refreshes.
        adapter.add(new SchoolCourseListModel());
        adapter.add(new SchoolCourseListModel());
        adapter.add(new SchoolCourseListModel());
        recyclerView.setAdapter(adapter);

        // Pull to refresh drops any search text and reloads the home data from page 1.
        recyclerView.addRefreshAction(() -> {
            page = 1;
            search = "";
            presenter.loadNearbyCourses();
        });

        recyclerView.showNoMore();
    }

    @Override
    public void onHomeLoaded(SchoolHomeData data) {
        recyclerView.dismissSwipeRefresh();
        // An empty popular list leaves the current rows as they are. The refresh indicator has
        // already been stopped above, so it does not keep spinning.
        if (data.lessons_hot.size() <= 0) {
            return;
        }

        if (page == 1) {
            adapter.clear();
            adapter.add(new SchoolCourseListModel());
            adapter.add(new SchoolCourseListModel());
            adapter.add(new SchoolCourseListModel());
        }

        // Each setter is followed by a change notice for its own row index, so only that row is
        // redrawn.
        adapter.setBannerList(data.banners.banner_imgs_change);
        adapter.notifyItemChanged(0);
        adapter.setPopularList(data.lessons_hot);
        adapter.notifyItemChanged(1);
        adapter.setLessonList(data.lessons.data);
        adapter.notifyItemChanged(2);
    }

    @OnClick({R.id.iv_menu})
    public void onClicks() {
        ActivityNavigator.openSchoolSearch(getActivity(), "index");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.index_curriculum, container, false);
        ButterKnife.bind(this, contentView);
        // Registration is paired with unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, which would happen if the view were recreated without that
        // pairing.
        EventBus.getDefault().register(this);

        title.setText("");

        initRecycler();
        // The presenter is created after initRecycler. This is fine because the refresh action
        // reads the presenter field only when it runs.
        presenter = new SchoolCoursePresenter(this);
        presenter.loadNearbyCourses();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the list can be changed safely
     * from the presenter's callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void schoolSearch(IndexSchoolEvent event) {
        search = event.search;
        page = 1;
        presenter.loadCoursesByPage(page, search);
    }

    @Override
    public void onCoursesLoaded(ListSchoolCourseModel coursesModel) {
        // Page 1 rebuilds the three placeholder rows, then the courses are appended after position
        // 2. For example, 5 courses leave the adapter with 8 rows.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
            adapter.add(new SchoolCourseListModel());
            adapter.add(new SchoolCourseListModel());
            adapter.add(new SchoolCourseListModel());
        }
        adapter.addAll(coursesModel.data);
    }
}
