/*
 * Video tab for one school, built once on the first onCreateView from the "school_id" argument. It
 * asks SchoolPresenter for the video list. showVideoList fills the videos list that the adapter
 * also holds, replacing it when page is 1 and appending otherwise. A scroll listener asks for more
 * when the list settles on its last item, but only after a first reply has arrived.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.school.presenter.SchoolPresenter;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.learnsound.view.adapter.SchoolVideoRvAdapter;
import com.symerex.bayin.module.school.model.MiddleSchoolDetailModel;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoFragment extends LazyFragment implements SchoolPresenter.MiddleSchoolView {
    View rootView;
    RecyclerView recyclerView;
    SchoolPresenter presenter;
    int page =1;
    String schoolId;
    SchoolVideoRvAdapter adapter;
    /**
     * Set by the first reply; until then, reaching the bottom requests nothing.
     */
    boolean hasLoaded;
    /**
     * Rows shown by the adapter; the list starts empty and is never replaced, only cleared and
     * refilled.
     */
    List<LearnSoundModel.VideoModel> videos = new ArrayList<>();
    @Override
    public void showMiddleSchoolDetail(MiddleSchoolDetailModel school) {

    }

    @Override
    public void showVideoList(List<LearnSoundModel.VideoModel> list) {
        hasLoaded = true;
        if(page ==1){
            videos.clear();
        }
        videos.addAll(list);
        // An empty result, whether replaced or appended, switches the adapter into its empty
        // state.
        if(videos.size() == 0){
            adapter.setEmpty(true);
        }else {
            adapter.setEmpty(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShare(ShareModel model) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null){
            rootView = inflater.inflate(R.layout.learn_sound_video_frag, null);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            Bundle bundle=getArguments();
            schoolId = bundle.getString("school_id");
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();

                    // All three must hold: scrolling has stopped, the last item is visible, and
                    // some rows are laid out. With 10 items, findLastVisibleItemPosition must
                    // return 9.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (itemCount - 1) && childCount > 0) {
                        // 滑动到底部
                        if(hasLoaded) {
                            page++;
                            presenter.loadVideoList(schoolId);
                        }
                    }
                }
            });
            presenter = new SchoolPresenter(this);
            presenter.loadVideoList(schoolId);
            // The adapter receives the videos list itself, so showVideoList only needs
            // notifyDataSetChanged after editing it.
            adapter = new SchoolVideoRvAdapter(getActivity(),videos);
            recyclerView.setAdapter(adapter);
        }
        // 视图已被添加到父布局时，必须先移除再返回
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView may still sit in an earlier container, and a view can have only one
        // parent, so it is detached before being returned.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
