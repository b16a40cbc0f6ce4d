/*
 * A placeholder screen that shows a fixed layout under a title bar with back, and nothing more.
 */
package com.symerex.bayin.module.index.view.activity;

import android.os.Bundle;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;

public class InBuildingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inbuilding);
        initTitleWithBack("敬请期待");
    }
}
