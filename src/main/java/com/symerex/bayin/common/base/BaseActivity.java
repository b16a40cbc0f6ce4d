/*
 * Base class of every page: it records the page in ActivityStack while it lives and registers it
 * with EventBus only when its class declares a subscriber. It also sets up the shared title bar
 * and the loading dialog, and shows or hides the keyboard. The title setup methods build on each
 * other, so the richer ones also show the back button. The record methods hand models to the cache
 * managers.
 */
package com.symerex.bayin.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.symerex.bayin.R;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.cache.CmsRecordManager;
import com.symerex.bayin.common.cache.GoodsRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.utils.ActivityStack;
import com.symerex.bayin.common.views.LoadingDialog2;
import com.symerex.bayin.module.index.model.IndexLimitModel;
import com.symerex.bayin.module.user.model.CmsRecordModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 所有页面的基类：入栈出栈、EventBus 注册、标题栏（布局 view_title_bar：iv_back、title、tv_menu、iv_menu）、加载框。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it is null before that.
     */
    protected Context context;
    /**
     * Created on the first showLoading and reused after that.
     */
    protected LoadingDialog2 loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().addActivity(this);
        // Registered before the subclass sets its views, so a sticky event arrives during super.onCreate.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Registration depends on hasSubscriber, so unregistering is guarded by this check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removed before super.onDestroy, so the stack no longer holds a destroyed page.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** EventBus throws on a class without @Subscribe methods. */
    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, BaseActivity. getDeclaredMethods
        // sees only one class at a time, so each level is checked. BaseActivity itself is never
        // checked, and for a plain BaseActivity the result is false.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    /** 返回 */
    public void back(View view) {
        // Used by initTitleWithBack as the back button's click listener.
        finish();
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void initTitleNoBack(String title) {
        setTitleText(title);
        // Hides the back button, and only initTitleWithListener shows it again.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    public void initTitleWithBack(String title) {
        initTitleWithListener(title, this::back);
    }

    /** 返回键由 listener 处理 */
    public void initTitleWithListener(String title, View.OnClickListener listener) {
        setTitleText(title);
        View back = findViewById(R.id.iv_back);
        // Made visible again, in case an earlier call hid it.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(listener);
    }

    /** 右侧图标 */
    public void initTitleWithIcon(String title, int iconRes, View.OnClickListener listener) {
        // The back button is set up first, so pages with a right-side icon always show it.
        initTitleWithBack(title);
        ImageView menu = findViewById(R.id.iv_menu);
        menu.setImageResource(iconRes);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(listener);
    }

    /** 右侧文字 */
    public void initTitleWithMenu(String title, String menuText, View.OnClickListener listener) {
        initTitleWithBack(title);
        TextView menu = findViewById(R.id.tv_menu);
        menu.setText(menuText);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(listener);
    }

    /** 右侧文字，color 为颜色值 */
    public void initTitleWithMenuColor(String title, String menuText, int color, View.OnClickListener listener) {
        // The text and listener are set first, then the colour overrides the layout's colour.
        initTitleWithMenu(title, menuText, listener);
        ((TextView) findViewById(R.id.tv_menu)).setTextColor(color);
    }

    /**
     * Does the same as initTitleWithMenuColor.
     */
    public void initTitleWithMenuAndColor(String title, String menuText, int color, View.OnClickListener listener) {
        initTitleWithMenuColor(title, menuText, color, listener);
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        // The message is set on every call, so the single dialog can show different texts.
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Safe to call when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused, the window token comes from the decor view, so the keyboard can
        // still be hidden.
        if (view == null) view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(EditText editText) {
        // A field that is not focusable ignores requestFocus, so both flags are set first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 浏览记录 */
    public void saveBrowseRecord(AllBrowseRecordModel model) {
        BrowseRecordManager.getInstance().save(model);
    }

    public void saveCmsRecord(CmsRecordModel model) {
        CmsRecordManager.getInstance().save(model);
    }

    /** 限购商品记录 */
    public void saveLimitGoodsRecord(String goodsId, String name, String img, String promotionPrice, String price,
                                     long startDate, long endDate) {
        // Copies the given values into a new model and stores it with GoodsRecordManager.
        IndexLimitModel model = new IndexLimitModel();
        model.goods_id = goodsId;
        model.goods_name = name;
        model.goods_img = img;
        model.promotion_price = promotionPrice;
        model.goods_price = price;
        model.promote_start_date = startDate;
        model.promote_end_date = endDate;
        GoodsRecordManager.getInstance().save(model);
    }
}
