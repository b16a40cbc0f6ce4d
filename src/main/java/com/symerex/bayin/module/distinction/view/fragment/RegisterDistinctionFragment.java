/*
 * Shows a menu of four entries and routes taps on them. The video, image and message entries open
 * the matching distinction list screens through ActivityNavigator, and the distinction entry does
 * nothing. onCreateView inflates the layout and binds it, and that binding is what attaches the
 * click handler to all four ids.
 */
package com.symerex.bayin.module.distinction.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;

public class RegisterDistinctionFragment extends LazyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_distinction, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.ll_video, R.id.ll_image, R.id.ll_msg, R.id.ll_distinction})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; ll_image opens the score list screen.
        switch (view.getId()) {
            case R.id.ll_video:
                ActivityNavigator.openDisVideoList(getContext());
                break;
            case R.id.ll_image:
                ActivityNavigator.openDisScoreList(getContext());
                break;
            case R.id.ll_msg:
                ActivityNavigator.openDisMsgList(getContext());

                break;
            case R.id.ll_distinction:

                break;
        }
    }
}
