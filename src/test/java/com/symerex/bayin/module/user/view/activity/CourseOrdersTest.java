/*
 * Checks the order, course and redemption-record screens against the test server. Orders are
 * created with createOrder and paid from a wallet balance set through UserFixture. waitRows waits
 * for the given number of data rows plus one trailing row, and for the first row to hold text, so
 * the rows are bound and not only laid out. One test follows an order from unpaid to paid. The
 * other opens a paid course's appointment detail and its records, then switches to a seeded
 * account whose order has records.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.order.view.activity.SchoolOrderStatusActivity;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.shop.model.StudentInformationModel;
import com.symerex.bayin.module.shop.view.activity.SchoolPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import server.UserFixture;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的订单, 我的课程, 课程预约详情 and 核销记录. */
@RunWith(AppTestRunner.class)
public class CourseOrdersTest {

    private static ApiService api() {
        return HttpManager.INSTANCE.getService();
    }

    private static RecyclerView list(android.app.Activity a) {
        return ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static List<View> waitRows(RecyclerView list, int count) {
        // For a count of 1, the wait needs two laid-out rows, and the first one must show some
        // text.
        Waits.until(() -> rows(list).size() == count + 1 && !texts(rows(list).get(0)).isEmpty());
        // Drops the trailing row and returns only the data rows.
        return rows(list).subList(0, count);
    }

    private static OrderModel order(String phone) {
        // Every call uses the same fixed arguments except the phone, so repeated calls give
        // separate orders for the same user.
        return api().createOrder("1", "1", "1", "小明", "1", "1", phone, "8", "").blockingFirst().data;
    }

    @Test
    public void schoolOrdersShowTheirStateAndPayOrUseOrOpen() {
        signIn("13700001501");
        OrderModel unpaid = order("13700001501");
        OrderMusicalActivity a = start(OrderMusicalActivity.class);
        View row = waitRows(list(a), 1).get(0);
        // An unpaid order shows 待支付, a 去支付 button, and a visible bottom bar.
        assertEquals("待支付|去支付|" + View.VISIBLE, text(row, R.id.tv_type) + "|" + text(row, R.id.tv_order_status) + "|" + row.findViewById(R.id.ll_bottom).getVisibility());
        StudentInformationModel student = new StudentInformationModel();
        student.title = "小明";
        student.age_num = "8";
        student.sex_id = "1";
        student.xuexijichu_id = "1";
        student.telephone = "13700001501";
        // The student info goes into the session before the pay button is tapped, and the tap is
        // then expected to start SchoolPayActivity.
        UserSession.getInstance().saveStudentInfo(student);
        tap(row.findViewById(R.id.tv_order_status));
        assertEquals(SchoolPayActivity.class.getName(), started(a).getComponent().getClassName());
        // A tap on the row itself, not on its button, opens the status screen with the order's id.
        tap(row);
        Intent status = started(a);
        assertEquals(SchoolOrderStatusActivity.class.getName() + "|" + unpaid.order_id, status.getComponent().getClassName() + "|" + status.getStringExtra("order_id"));

        // A 1000.00 balance lets the wallet payment through payOrder go ahead.
        UserFixture.balance(UserSession.getInstance().getStoredToken(), "1000.00");
        api().payOrder("qianbao_standard", unpaid.order_id, "").blockingFirst();
        OrderMusicalActivity b = start(OrderMusicalActivity.class);
        // A fresh screen is waited on until it lays out three rows and the second row shows 去消费.
        // That second row is taken as the paid order.
        Waits.until(() -> rows(list(b)).size() == 3 && texts(rows(list(b)).get(1)).contains("去消费"));
        View paid = rows(list(b)).get(1);
        tap(paid.findViewById(R.id.tv_order_status));
        Intent use = started(b);
        // 去消费 opens the appointment screen for the same order id.
        assertEquals(CourseSubscribeActivity.class.getName() + "|" + unpaid.order_id, use.getComponent().getClassName() + "|" + use.getStringExtra("order_id"));
    }

    @Test
    public void myCoursesListPaidOrdersAndOpenTheAppointmentDetail() {
        signIn("13700001502");
        UserFixture.balance(UserSession.getInstance().getStoredToken(), "1000.00");
        order("13700001502");
        // Two orders are made but only the second is paid, and the course list shows a single row.
        OrderModel paid = order("13700001502");
        api().payOrder("qianbao_standard", paid.order_id, "").blockingFirst();
        MyCourseListActivity a = start(MyCourseListActivity.class);
        View row = waitRows(list(a), 1).get(0);
        assertEquals("待消费", text(row, R.id.tv_status));
        tap(row);
        CourseSubscribeActivity detail = next(a, CourseSubscribeActivity.class);
        // The wait on rl_content lets the detail load before its title and menu are read.
        Waits.until(() -> detail.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertEquals("陶笛零基础入门", text(detail, R.id.tv_title));
        assertEquals("核销记录", text(detail, R.id.tv_menu));
        tap(detail, R.id.iv_phone);
        Intent dial = started(detail);
        // The phone icon starts a dial intent with a tel: number. The assertion message shows the
        // data if the check fails.
        assertTrue(dial.getData().toString(), Intent.ACTION_DIAL.equals(dial.getAction()) && dial.getData().toString().startsWith("tel:"));
        tap(detail, R.id.tv_menu);
        WriteRecordActivity records = next(detail, WriteRecordActivity.class);
        // An order with no records shows a single row holding the empty-records message.
        Waits.until(() -> rows(list(records)).size() == 1 && texts(rows(list(records)).get(0)).contains("该课程订单暂无核销数据"));

        // The seeded account's order 2 is expected to have two records, of types 1 and 2.
        signIn("13800138000");
        WriteRecordActivity seeded = start(WriteRecordActivity.class, new Intent().putExtra("order_id", "2"));
        List<View> written = waitRows(list(seeded), 2);
        assertEquals("1|2", text(written.get(0), R.id.tv_type) + "|" + text(written.get(1), R.id.tv_type));
        // Only the shape of the time is checked, a day of the month and a time on the hour, not
        // its exact value.
        assertTrue(text(written.get(0), R.id.tv_time).matches("2024-03-\\d\\d \\d\\d:00"));
    }
}
