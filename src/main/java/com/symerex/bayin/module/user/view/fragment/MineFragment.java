/*
 * Shows the user's profile page and keeps it in step with the login state. On each resume, and on
 * each login event posted through EventBus, refreshUserInfo runs. With no stored token it shows
 * the logged-out state; otherwise it asks the presenter to load the user, which calls back
 * showUserInfo or onUserLoggedOut. Most entries need a stored token and open the login screen
 * without one, while the service and settings entries work either way. The root view is kept
 * across view recreation, and onDestroyView undoes the EventBus registration and the view
 * bindings.
 */
package com.symerex.bayin.module.user.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.MinePresenter;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.holder.StringHolder;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment implements MinePresenter.MineView {

    @BindView(R.id.iv_profile_avatar)
    CircleImageView ivProfileAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    Unbinder unbinder;
    @BindView(R.id.iv_news_msg)
    ImageView ivNewsMsg;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    /**
     * Inflated once and reused each time the fragment's view is recreated.
     */
    View rootView;

    /**
     * Created anew in each onCreateView, with this fragment as its view.
     */
    MinePresenter presenter;


    private void refreshUserInfo() {
        // An empty stored token means no one is logged in, so the page is reset locally with no
        // server call.
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            showLoggedOutState();
        } else {
            presenter.loadUserInfo();
        }
    }

    private void showLoggedOutState() {

        tvName.setText("立即登录");

        // The avatar still comes from the session in this state.
        ImageLoader.load(UserSession.getInstance().getAvatar(), ivProfileAvatar);


    }

    @Override
    public void showUserInfo(UserModel model) {
        tvName.setText(UserSession.getInstance().getNickname());
        ImageLoader.load(UserSession.getInstance().getAvatar(), ivProfileAvatar);
        //未读信息 1为未读, 0为已读
        if (model.is_read.equals("1")) {
            ivNewsMsg.setImageResource(R.mipmap.icon_me_message_inform);
        } else {
            ivNewsMsg.setImageResource(R.mipmap.icon_me_message_nor);
        }
        // A count is posted in both branches, "0" when none is given, so subscribers always get a
        // value.
        if (StringUtils.isNotEmpty(model.questionnum)) {
            tvQuestionNum.setVisibility(View.VISIBLE);
            tvQuestionNum.setText(model.questionnum);
            //发送问卷数量
            EventBus.getDefault().post(new StringHolder(model.questionnum));
        } else {
            tvQuestionNum.setVisibility(View.GONE);
            //发送问卷数量
            EventBus.getDefault().post(new StringHolder("0"));
        }

    }

    @Override
    public void onUserLoggedOut() {
        showLoggedOutState();
    }


    @OnClick({R.id.iv_news_msg, R.id.ll_me_edit, R.id.ll_feedback, R.id.ll_safe,
            R.id.ll_my_order, R.id.ll_footprint, R.id.ll_my_collect, R.id.ll_my_lession,
            R.id.iv_profile_avatar, R.id.ll_question, R.id.ll_moeny, R.id.tv_name, R.id.ll_coupon})
    void click(View view) {
        // Every id in this group needs a token; without one, any of them opens login instead of
        // its page.
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            ActivityNavigator.openLogin(getActivity());
        } else {
            switch (view.getId()) {
                case R.id.ll_moeny:
                    // 我的预算
                    ActivityNavigator.openWallet(getActivity());
                    break;
                case R.id.ll_feedback:
                    ActivityNavigator.openFeedback(getActivity());
                    break;
                case R.id.ll_my_order:
                    ActivityNavigator.openOrderMusical(getActivity());
                    break;
                case R.id.ll_footprint:
                    ActivityNavigator.openFootPrint(getActivity());
                    break;
                case R.id.ll_my_collect:
                    ActivityNavigator.openMyCollection(getActivity());
                    break;
                case R.id.tv_name:
                // The name, the avatar and the edit entry all lead to the same user page.
                case R.id.iv_profile_avatar:
                case R.id.ll_me_edit:
                    ActivityNavigator.openUser(getActivity());
                    break;
                case R.id.ll_my_lession:
                    ActivityNavigator.openMyCourseList(getActivity());
                    break;
                case R.id.ll_question:
                    ActivityNavigator.openMyQuestion(getActivity());
                    break;
                case R.id.iv_news_msg:
                    // 消息中心
                    ActivityNavigator.openMineNews(getActivity());
                    break;
                case R.id.ll_coupon:
                    ActivityNavigator.openCoupons(getActivity());
                    break;
                case R.id.ll_safe:
                    ActivityNavigator.openAccountSafe(getActivity());
                    break;
                default:
                    break;
            }


        }

    }

    @OnClick({R.id.ll_kefu, R.id.ll_setting})
    void onLoginClick(View view) {
        // These two entries skip the token check, so they work while logged out.
        switch (view.getId()) {
            case R.id.ll_kefu:
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Uri uri = Uri.parse("tel:010-55550100");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                ActivityNavigator.openSettings(getActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept view avoids inflating it again. It is inflated with no parent, and any
        // parent left from the previous view is removed below, because a view can belong to only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mine_frag, null);
        }
        ButterKnife.bind(this, rootView);
        // Registered on each view creation and unregistered in onDestroyView; EventBus throws on a
        // second register of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This binding's unbinder is kept so onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new MinePresenter(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops login events from reaching a fragment whose views are about to
        // be cleared.
        EventBus.getDefault().unregister(this);
        // unbind sets the bound views to null; the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because refreshUserInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
