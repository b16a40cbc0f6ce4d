/*
 * Hosts four tab fragments in a pager that the user cannot swipe and that only the bottom bar
 * switches. The activity also routes picker results, permission results and a message-count event
 * to the right screen. onCreate sets window flags and the status-bar color, binds views and starts
 * analytics. It then calls initData, which builds the fragments, fills the shared list and wires
 * the pager before asking for an upgrade check. A second back press within one second finishes
 * every activity in the stack.
 */
package com.symerex.bayin.main.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.ActivityStack;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.bottom.BottomBarLayout;
import com.symerex.bayin.common.views.lib.PictureSelector;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayin.holder.StringHolder;
import com.symerex.bayin.module.community.model.SelectImageEvent;
import com.symerex.bayin.module.community.view.fragment.CommunityFragment;
import com.symerex.bayin.module.distinction.view.fragment.RegisterDistinctionFragment;
import com.symerex.bayin.module.index.view.fragment.IndexFragment2;
import com.symerex.bayin.module.user.view.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;
    /**
     * Both fields are set in setupViewPager. The adapter shares the fragments list itself rather
     * than a copy.
     */
    MainPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    private RegisterDistinctionFragment distinctionFragment;
    private IndexFragment2 indexFragment;
    private CommunityFragment communityFragment;
    private MineFragment mineFragment;

    /**
     * List order sets the tab positions: 0 index, 1 community, 2 distinction, 3 mine. The position
     * checks on 1 and 3 below depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    // 返回退出
    private long lastBackPressTime = 0L;

    /**
     * Needs the fragments list to be filled first, because the adapter and the offscreen limit
     * both read its size.
     */
    private void setupViewPager() {
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        mVpContent.setAdapter(pagerAdapter);
        // A limit of 4 keeps every other tab alive, so switching tabs does not rebuild their
        // views.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // With swiping turned off, the bottom bar is the only way to change tabs.
        mVpContent.setPagingEnabled(false);
        mBottomBarLayout.setViewPager(mVpContent);

        // 离开社区页时停止所有视频播放
        mBottomBarLayout.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            if (currentPosition != 1) {
                Jzvd.releaseAllVideos();
            }
        });
    }

    /**
     * Runs after ButterKnife.bind, because setupViewPager uses the bound pager and bottom bar.
     */
    private void initData() {
        indexFragment = new IndexFragment2();
        communityFragment = new CommunityFragment();
        distinctionFragment = new RegisterDistinctionFragment();
        mineFragment = new MineFragment();
        fragments.add(indexFragment);
        fragments.add(communityFragment);
        fragments.add(distinctionFragment);
        fragments.add(mineFragment);
        // This is called only after all four adds, so the adapter and the offscreen limit see the
        // full list.
        setupViewPager();
        Beta.checkUpgrade(false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked media is posted as a sticky event, so the screen opened next still receives
        // it when it subscribes after the post.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // An empty selection posts nothing and opens no screen.
            if (localMedias.size() > 0) {
                EventBus.getDefault().postSticky(new SelectImageEvent(localMedias));
                ActivityNavigator.openSendImage(this);
            }
        }

        // Request code 199 is handled like the image pick, but it opens the video screen instead.
        if (requestCode == 199) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias.size() > 0) {
                EventBus.getDefault().postSticky(new SelectImageEvent(localMedias));
                ActivityNavigator.openCommunityVideo(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 5000 ms shows the toast and records 5000. A press at 5800 ms
        // (800 ≤ 1000) finishes everything. A press at 6200 ms instead (1200 > 1000) shows the
        // toast again and records 6200. Because the field starts at 0, the first press always
        // shows the toast.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 1000L) {
            ToastUtils.show("再按一次退出八音");
            lastBackPressTime = currentTime;
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarMsg(StringHolder msg) {
        // msg.value must parse as a decimal int, or parseInt throws NumberFormatException on the
        // main thread. The count comes from MineFragment, so it goes to bottom bar item 3 (mine).
        mBottomBarLayout.setMessageCount(3, Integer.parseInt(msg.value));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView, on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        // The white status bar is applied only above LOLLIPOP_MR1, which means API 23 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        setContentView(R.layout.act_main);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The bind call must follow setContentView, so the bound views exist when initData runs.
        ButterKnife.bind(this);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "bayin", UMConfigure.DEVICE_TYPE_PHONE, null);
        /**
         * setLogEnabled设置为false关闭log
         */
        UMConfigure.setLogEnabled(false);

        initData();
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 161 is handled, and only the first grant result is checked. If it is
        // granted, the community tab's attach popup opens. Otherwise that tab shows its permission
        // dialog with argument 2.
        if (requestCode == 161) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                communityFragment.attachPopup.show();
            } else {
                communityFragment.showPermissionDialog(2);
            }
        }
    }

    /**
     * FragmentPagerAdapter keeps every fragment it creates attached. With four fixed tabs, this
     * avoids recreating them.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed when notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so no adapter state is saved for the pager.
            return null;
        }
    }
}
