/*
 * Walks the course checkout through two screens. SchoolOrderCommitActivity, opened by
 * commit(courseId, type), sets the total from the options and lesson count and requires a complete
 * student form. SchoolPayActivity, opened by pay(lessons), works on an order created straight
 * through the service. Each test logs in as its own user, so orders, wallet and coupons on the
 * server do not carry over between tests. Money results are checked on the screen's labels and
 * again through the service.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.order.view.activity.SchoolOrderStatusActivity;
import com.symerex.bayin.module.shop.view.dialog.DiascoutDialog;
import com.symerex.bayin.module.shop.view.dialog.YuEDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.UserFixture;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 课程确认订单 and its 收银台: options, lesson count, the student form, then wallet, coupon and pay choices. */
@RunWith(AppTestRunner.class)
public class SchoolCheckoutTest {

    /**
     * The course id travels in the user_id extra. ll_content turning visible marks the course
     * details as loaded.
     */
    private static SchoolOrderCommitActivity commit(String courseId, String type) {
        SchoolOrderCommitActivity a = start(SchoolOrderCommitActivity.class, new Intent().putExtra("user_id", courseId).putExtra("shopType", type));
        Waits.until(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void optionsAndLessonCountPriceTheCourse() {
        TestLogin.login("13900000831");
        SchoolOrderCommitActivity a = commit("1", "1");
        // One lesson of course 1 costs 80.00.
        assertEquals("陶笛零基础入门|自主预约|80.00", text(a, R.id.tv_title) + "|" + text(a, R.id.tv_teacher_name) + "|" + text(a, R.id.tv_money_all));
        tap(a, R.id.iv_num_add);
        // Two taps from 1 give 3 lessons, and 3 × 80.00 = 240.00.
        tap(a, R.id.iv_num_add);
        assertEquals("3|240.00", text(a, R.id.tv_num) + "|" + text(a, R.id.tv_money_all));
        // The second option resets the count to 1 at its own price of 960.00 and disables the add
        // button, so it is bought as a single unit.
        tap(a, R.id.ll_type_two);
        assertEquals("1|960.00", text(a, R.id.tv_num) + "|" + text(a, R.id.tv_money_all));
        assertFalse(a.findViewById(R.id.iv_num_add).isEnabled());
        // Course 2 shows a teacher name and a weekly time slot in these two labels.
        SchoolOrderCommitActivity b = commit("2", "1");
        assertEquals("赵老师|每周日 14:00-15:00", text(b, R.id.tv_teacher_name) + "|" + text(b, R.id.tv_teacher_time));
    }

    @Test
    public void studentFormIsCheckedThenTheOrderGoesToPay() {
        TestLogin.login("13900000832");
        SchoolOrderCommitActivity a = commit("1", "1");
        // The form is checked in order, name first and then age, and each missing field stops the
        // submit with its own toast.
        tap(a, R.id.tv_commit);
        waitToast("请输入学生姓名");
        ((EditText) a.findViewById(R.id.et_name)).setText("小明");
        tap(a, R.id.tv_commit);
        waitToast("请输入学生年龄");
        ((EditText) a.findViewById(R.id.et_age)).setText("8");
        // Choosing ll_girl is what later shows up as sex_id 2.
        tap(a, R.id.ll_girl);
        tap(a, R.id.tv_commit);
        // started() waits, because the order is created asynchronously before the pay screen
        // opens.
        Intent pay = started(a);
        OrderModel order = (OrderModel) pay.getSerializableExtra("orderModel");
        assertEquals(SchoolPayActivity.class.getName() + "|陶笛零基础入门|80.00", pay.getComponent().getClassName() + "|" + order.goods_name + "|" + order.total_price);
        // The submitted student details end up in the session: name, age and sex id.
        assertEquals("小明|8|2", UserSession.getInstance().getStudentInfo().title + "|" + UserSession.getInstance().getStudentInfo().age_num
                + "|" + UserSession.getInstance().getStudentInfo().sex_id);
        // Right after submit, the order exists on the server in the unpaid state.
        assertEquals("待支付", HttpManager.INSTANCE.getService().getSchoolOrderDetail(order.order_id).blockingFirst().data.orderinfo.order_status);
    }

    private static SchoolPayActivity pay(String lessons) {
        // The order is created directly through the service, bypassing the commit screen. lessons
        // is the count, so "1" costs 80.00 and "3" costs 240.00.
        OrderModel order = HttpManager.INSTANCE.getService().createOrder("1", lessons, "1", "小明", "1", "1", "", "8", "").blockingFirst().data;
        SchoolPayActivity p = start(SchoolPayActivity.class, new Intent().putExtra("orderModel", order));
        // tv_yue_money gains its ¥ prefix only after the wallet request returns, so the
        // balance-dependent rows are settled once it appears.
        Waits.until(() -> text(p, R.id.tv_yue_money).startsWith("¥"));
        return p;
    }

    @Test
    public void anEmptyWalletCannotPayAndWeChatNeedsTheApp() {
        TestLogin.login("13900000833");
        SchoolPayActivity p = pay("1");
        assertEquals("陶笛零基础入门|80.00|¥0.00", text(p, R.id.tv_goods_name) + "|" + text(p, R.id.tv_price) + "|" + text(p, R.id.tv_yue_money));
        // With a zero balance, the wallet row is disabled and tv_no_yue is shown.
        // tv_reduction_null shows that this user has no coupon.
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_no_yue).getVisibility());
        assertFalse(p.findViewById(R.id.ll_yue).isEnabled());
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_reduction_null).getVisibility());
        tap(p, R.id.ll_wxpay);
        // Paying through the ll_wxpay option without its app installed only shows a toast.
        tap(p, R.id.ll_pay);
        waitToast("您还未安装微信客户端");
    }

    /** The seeded user's 满200减20 coupon on three lessons (240.00); nothing is paid. */
    @Test
    public void aCouponLowersThePriceAndExcludesTheBalance() {
        TestLogin.login("13800138000");
        SchoolPayActivity p = pay("3");
        assertEquals("有1张优惠券可用", text(p, R.id.tv_reduction_nor));
        tap(p, R.id.ll_discount);
        Dialog sheet = dialog();
        // The sheet's class must be exactly DiascoutDialog.
        assertEquals(DiascoutDialog.class, sheet.getClass());
        ListView list = sheet.findViewById(R.id.listview);
        // getView builds row 0 outside the list, and clicking its fl_content selects the coupon:
        // 240.00 − 20.00 = 220.00.
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.fl_content));
        waitText(p, R.id.tv_price, "220.00");
        assertEquals("-¥20.00|220.00", text(p, R.id.tv_reduction_sel) + "|" + text(p, R.id.tv_price2));
        // With a coupon chosen, tapping the wallet row is refused with a toast instead of
        // combining the two.
        tap(p, R.id.ll_yue);
        waitToast("优惠券与余额不可同时使用");
    }

    @Test
    public void balancePaysTheCourseAndOpensItsOrder() {
        TestLogin.login("13900000834");
        // The fixture tops up this user's wallet, and the pay password is set so the password
        // dialog can succeed.
        UserFixture.balance(UserSession.getInstance().getStoredToken(), "100.00");
        HttpManager.INSTANCE.getService().setPayPassword("", "123456", "123456").blockingFirst();
        SchoolPayActivity p = pay("1");
        tap(p, R.id.ll_yue);
        tap(p, R.id.ll_pay);
        // YuEDialog is added under an empty tag, so it is looked up by "".
        YuEDialog d = (YuEDialog) p.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("课程费用|¥ 80.00", text(d.getView(), R.id.tv_title) + "|" + text(d.getView(), R.id.tv_price));
        typePassword(d.getView().findViewById(R.id.virtualKeyboardView), "123456");
        // Each poll advances the main looper by 200 ms so that delayed work after payment runs.
        // peek leaves the intent in place for next() to take.
        Waits.until(() -> {
            later(200);
            return shadowOf(p).peekNextStartedActivity() != null;
        });
        SchoolOrderStatusActivity order = next(p, SchoolOrderStatusActivity.class);
        // The paid order reads 待消费, and 100.00 − 80.00 leaves 20.00 in the wallet.
        waitText(order, R.id.tv_status, "待消费");
        assertEquals("20.00", HttpManager.INSTANCE.getService().getBalance().blockingFirst().data.count);
    }
}
