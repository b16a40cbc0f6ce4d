package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.AppUtils;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.mvp.user.presenter.AboutUsContract;

/**
 * 关于我们：版本号；隐私协议的正文按分类 categoryId8 取回后在协议页打开。
 */
public class AboutUsActivity extends BaseActivity implements AboutUsContract.AboutUsView {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    private AboutUsContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initTitleWithBack("关于我们");
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        presenter = new AboutUsContract(this);
    }

    @OnClick({R.id.ll_privacy})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        presenter.requestProtocol(AppConstants.categoryId8);
    }

    @Override
    public void openProtocol(String content) {
        ActivityNavigator.openAboutProtocol(context, AppConstants.categoryId8, content);
    }
}
