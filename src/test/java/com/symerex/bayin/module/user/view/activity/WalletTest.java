/*
 * Robolectric tests for the wallet screens: balance, recharge, withdrawal, pay settings and the
 * pay-password steps. Balances and pay passwords are seeded through UserFixture or the API.
 * Results are checked in the backend console log, the fixture balance and the next started intent.
 * typePassword enters digits by clicking cells of a VirtualKeyboardView grid, then runs idle so
 * the keyboard's callbacks complete.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.VirtualKeyboardView;
import com.symerex.bayin.module.order.view.activity.BudgetDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;
import server.UserFixture;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 钱包, 充值, 提现, 支付设置 and the pay password steps. */
@RunWith(AppTestRunner.class)
public class WalletTest {

    private static String token() {
        return UserSession.getInstance().getStoredToken();
    }

    /**
     * Digits map to grid cells: '1' to '9' go to positions 0 to 8 and '0' to 10. For example
     * "246810" clicks 1, 3, 5, 7, 0 and 10.
     */
    private static void typePassword(VirtualKeyboardView keyboard, String pwd) {
        for (char c : pwd.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keyboard.getGridView().performItemClick(null, position, position);
        }
        idle();
    }

    /**
     * Scans the backend console log for a line containing the text.
     */
    private static boolean consoleHas(String text) {
        for (String line : BackendServer.console()) if (line.contains(text)) return true;
        return false;
    }

    @Test
    public void theWalletShowsTheBalanceAndOpensRechargeWithdrawalAndTheMoneyFlow() {
        signIn("13700001301");
        UserFixture.balance(token(), "120.00");
        WalletActivity a = start(WalletActivity.class);
        // The balance loads after the screen starts, so the test waits for it to appear.
        waitText(a, R.id.tv_price, "120.00");
        // The total is split into recharged balance and gift balance.
        assertEquals("包含：充值余额¥120.00+赠送余额¥0.00", text(a, R.id.tv_info));
        tap(a, R.id.tv_recharge);
        Intent recharge = started(a);
        assertEquals(RechargeActivity.class.getName() + "|充值余额可提现，赠送余额仅限在平台内消费",
                recharge.getComponent().getClassName() + "|" + recharge.getStringExtra("info"));
        tap(a, R.id.tv_withdrawal);
        assertEquals(WithdrawalActivity.class.getName(), started(a).getComponent().getClassName());
        tap(a, R.id.tv_menu);
        BudgetListActivity budget = next(a, BudgetListActivity.class);
        assertEquals("收支明细", text(budget, R.id.title));
    }

    @Test
    public void aRechargeOrderIsMadeForTheChosenOrTypedAmount() {
        signIn("13700001302");
        RechargeActivity a = start(RechargeActivity.class, new Intent().putExtra("info", "充值说明文字"));
        assertEquals("充值说明文字", text(a, R.id.tv_info));
        tap(a, R.id.tv_commit);
        waitToast("请选择或输入充值金额");

        // Layout is needed before the grid has child views to tap.
        layout(a);
        GridView grid = a.findViewById(R.id.gridview);
        // The second amount tile sets the total to 800.
        tap(grid.getChildAt(1).findViewById(R.id.ll_item));
        assertEquals("800", text(a, R.id.tv_money_all));
        tap(a, R.id.tv_commit);
        // The order reaches the backend and is logged as an unpaid order for 800.00.
        Waits.until(() -> consoleHas("800.00 unpaid"));

        // Switching the mode to custom entry resets the shown total to 0.
        tap(a, R.id.tv_type);
        assertEquals("充值金额|推荐金额|0", text(a, R.id.tv_title) + "|" + text(a, R.id.tv_type) + "|" + text(a, R.id.tv_money_all));
        // The start-amount shortcut fills in 50.
        tap(a, R.id.tv_money_start);
        assertEquals("50", text(a, R.id.et_money));
        tap(a, R.id.ll_wxpay);
        // The checked icon shows that this payment method is now selected.
        assertEquals(R.mipmap.ic_course_consu_success, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_wxpay)).getDrawable()).getCreatedFromResId());
        tap(a, R.id.tv_commit);
        // Without the payment app installed the order stays unpaid, so the balance does not
        // change.
        waitToast("您还未安装微信客户端");
        assertTrue(consoleHas("50.00 unpaid"));
        assertEquals("0.00", UserFixture.balance(token()));
    }

    @Test
    public void theRechargeExplanationOpens() {
        signIn("13700001303");
        RechargeActivity a = start(RechargeActivity.class);
        noFastClick();
        tap(a, R.id.ll_comment_more);
        AboutProteclActivity text = next(a, AboutProteclActivity.class);
        assertEquals("充值说明", text(text, R.id.title));
        // The explanation page is loaded as data with a base URL, so the loaded HTML is read from
        // the shadow WebView.
        assertTrue(shadowOf((WebView) text.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("充值金额实时计入账户余额"));
    }

    @Test
    public void aWithdrawalNeedsItsFieldsAndThePayPasswordAndLowersTheBalance() {
        signIn("13700001304");
        UserFixture.balance(token(), "100.00");
        WithdrawalActivity a = start(WithdrawalActivity.class);
        waitText(a, R.id.tv_max_price, "当前最大可提现金额为：100.00 元");
        tap(a, R.id.tv_price_all);
        assertEquals("100.00", text(a, R.id.et_price));
        type(a, R.id.et_price, "150");
        // Typing more than the withdrawable amount is capped at 100.00.
        assertEquals("capped at the withdrawable amount", "100.00", text(a, R.id.et_price));
        type(a, R.id.et_price, "0");
        tap(a, R.id.tv_menu);
        // A zero amount is refused before the account fields are checked.
        waitToast("提现金额不得为0");
        type(a, R.id.et_price, "40");
        tap(a, R.id.tv_menu);
        waitToast("请输入您的支付宝账号");
        type(a, R.id.et_code, "xiaoming@example.com");
        tap(a, R.id.tv_menu);
        waitToast("请输入您的支付宝开户姓名");
        type(a, R.id.et_name, "小明");
        tap(a, R.id.tv_menu);
        // With no pay password set, submitting asks to set one first instead of opening the pay
        // step.
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("未设置支付密码，是否前去设置?"));
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent set = started(a);
        // The default of true makes the check fail if the isModify extra is missing.
        assertEquals(SetModifyPay1Activity.class.getName() + "|false", set.getComponent().getClassName() + "|" + set.getBooleanExtra("isModify", true));

        // The pay password is set through the API: an empty old password and the new one twice.
        HttpManager.INSTANCE.getService().setPayPassword("", "123456", "123456").blockingFirst();
        WithdrawalActivity b = start(WithdrawalActivity.class);
        waitText(b, R.id.tv_max_price, "当前最大可提现金额为：100.00 元");
        type(b, R.id.et_price, "40");
        type(b, R.id.et_code, "xiaoming@example.com");
        type(b, R.id.et_name, "小明");
        tap(b, R.id.tv_menu);
        // The pay step is a DialogFragment added under the tag "".
        DialogFragment pay = (DialogFragment) b.getSupportFragmentManager().findFragmentByTag("");
        typePassword(pay.getView().findViewById(R.id.virtualKeyboardView), "123456");
        Waits.until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("发起提现成功"));
        // The fixture balance drops from 100.00 to 60.00 after withdrawing 40.
        assertEquals("60.00", UserFixture.balance(token()));
        // Moving the clock 2100 ms ahead lets the delayed jump to the withdrawal details happen.
        later(2100);
        Intent details = started(b);
        assertEquals(BudgetDetailsActivity.class.getName() + "|balancewithdraw_id", details.getComponent().getClassName() + "|" + details.getStringExtra("id_fds"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void aLoneDotIsAZeroAmount() {
        signIn("13700001306");
        UserFixture.balance(token(), "100.00");
        WithdrawalActivity a = start(WithdrawalActivity.class);
        waitText(a, R.id.tv_max_price, "当前最大可提现金额为：100.00 元");
        type(a, R.id.et_code, "xiaoming@example.com");
        type(a, R.id.et_name, "小明");
        // A lone "." stays in the field as typed.
        type(a, R.id.et_price, ".");
        assertEquals(".", text(a, R.id.et_price));
        tap(a, R.id.tv_menu);
        waitToast("提现金额不得为0");
        // Because "." counts as zero, the pay step never opens.
        assertNull("no pay step opens", dialog());
    }

    @Test
    public void payPasswordIsSetInTwoStepsThenChangedAfterTheOldOneIsChecked() throws Exception {
        signIn("13700001305");
        PaySettingActivity settings = start(PaySettingActivity.class);
        // A new account starts with no pay password.
        waitText(settings, R.id.tv_qb, "未设置");
        tap(settings, R.id.ll_wx);
        waitToast("设置微信");
        tap(settings, R.id.ll_pwd);
        SetModifyPay1Activity first = next(settings, SetModifyPay1Activity.class);
        assertEquals("设置支付密码", text(first, R.id.title));
        // Six digits on the first step move straight on to the confirmation step and close the
        // first one.
        typePassword(first.virtualKeyboardView, "246810");
        SetModifyPay2Activity second = next(first, SetModifyPay2Activity.class);
        assertTrue(first.isFinishing());
        typePassword(second.virtualKeyboardView, "246811");
        // A second entry that differs from the first is refused.
        waitToast("两次输入的密码不一致");
        // Position 11 is clicked six times to empty the entry before typing again.
        for (int i = 0; i < 6; i++) second.virtualKeyboardView.getGridView().performItemClick(null, 11, 11);
        Thread.sleep(150);
        typePassword(second.virtualKeyboardView, "246810");
        Waits.until(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("设置成功"));
        later(2100);
        assertTrue(second.isFinishing());

        PaySettingActivity again = start(PaySettingActivity.class);
        waitText(again, R.id.tv_qb, "已设置");
        tap(again, R.id.ll_pwd);
        ModifyPayPwdActivity check = next(again, ModifyPayPwdActivity.class);
        typePassword(check.virtualKeyboardView, "111111");
        // The old password is checked with the server first; a wrong one is refused.
        waitToast("支付密码错误");
        for (int i = 0; i < 6; i++) check.virtualKeyboardView.getGridView().performItemClick(null, 11, 11);
        Thread.sleep(150);
        typePassword(check.virtualKeyboardView, "246810");
        Intent change = started(check);
        // After the correct old password, the set screen opens in change mode and carries the old
        // password in "originalPwd".
        assertEquals(SetModifyPay1Activity.class.getName() + "|246810|true", change.getComponent().getClassName() + "|"
                + change.getStringExtra("originalPwd") + "|" + change.getBooleanExtra("isModify", false));
    }
}
