/*
 * Robolectric tests for the list screens under the user menu: messages, coupons, collections,
 * questions, money flow and footprints. Server-backed lists are seeded through UserFixture or
 * direct ApiService calls. Expected values come from the same API, so the tests follow the server
 * data rather than fixed numbers. The private helpers find the RecyclerView inside a
 * RefreshRecyclerView or a pager fragment and wait until rows or the empty view are bound.
 * Footprints are seeded locally through BrowseRecordManager and checked both on screen and in the
 * stored record count.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayin.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayin.module.order.view.activity.BudgetDetailsActivity;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.shop.model.DiscountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.UserFixture;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 消息, 优惠券, 收藏, 我的提问, 收支明细 and 足迹. */
@RunWith(AppTestRunner.class)
public class UserListsTest {

    /**
     * Uses the app's own HttpManager service instance, so calls made by the test go through the
     * same client setup as the screens.
     */
    private static ApiService api() {
        return HttpManager.INSTANCE.getService();
    }

    /**
     * The stored token of whoever is signed in last; UserFixture calls use it to seed data for
     * that user.
     */
    private static String token() {
        return UserSession.getInstance().getStoredToken();
    }

    /**
     * List screens wrap their RecyclerView in a RefreshRecyclerView; this returns the inner one,
     * whose rows the helpers read.
     */
    private static RecyclerView list(View root) {
        return ((RefreshRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** The COUNT rows of LIST once they are there (the list ends with its "no more" row). */
    private static List<View> waitRows(RecyclerView list, int count) {
        // A loaded list has one extra row for its "no more" footer, so count 2 waits for 3 rows. A
        // non-empty first row means the data has been bound, not just laid out.
        Waits.until(() -> rows(list).size() == count + 1 && !texts(rows(list).get(0)).isEmpty());
        // The sublist drops the footer row.
        return rows(list).subList(0, count);
    }

    /** Waits until LIST shows only its empty view, with TEXT. */
    private static void waitEmpty(RecyclerView list, String text) {
        // A single row that holds TEXT means only the empty view is showing.
        Waits.until(() -> rows(list).size() == 1 && texts(rows(list).get(0)).contains(text));
    }

    /** The list of page POSITION of a pager of list fragments. */
    private static RecyclerView page(androidx.fragment.app.FragmentActivity a, int position) {
        // Laying out first lets the pager create its fragments and their views. The page index
        // assumes the fragment manager lists them in pager order.
        layout(a);
        Fragment f = a.getSupportFragmentManager().getFragments().get(position);
        return list(f.getView());
    }

    @Test
    public void messagesListReadOneAndMarkAll() {
        signIn("13700001401");
        // One pushed message and one write-off notice give exactly two rows.
        UserFixture.push(token(), "1", "欢迎加入八音", "<p>开始你的音乐之旅</p>", "");
        UserFixture.writeOff(token(), "88", "1");
        MineNewsActivity a = start(MineNewsActivity.class);
        RecyclerView list = list(a.getWindow().getDecorView());
        List<View> rows = waitRows(list, 2);
        // The order of the two messages is not fixed, so either row may hold the welcome text.
        assertTrue(texts(rows.get(0)), texts(rows.get(0)).startsWith("欢迎加入八音") || texts(rows.get(1)).startsWith("欢迎加入八音"));
        View writeOff = texts(rows.get(0)).startsWith("课程核销成功") ? rows.get(0) : rows.get(1);
        assertTrue(texts(writeOff).contains("您的课程订单已核销一节课。"));
        // A visible is_read marker shows the message as unread.
        assertEquals(View.VISIBLE, writeOff.findViewById(R.id.is_read).getVisibility());
        tap(writeOff);
        Intent record = started(a);
        // The order id "88" comes from the write-off seeded above.
        assertEquals(WriteRecordActivity.class.getName() + "|88", record.getComponent().getClassName() + "|" + record.getStringExtra("order_id"));

        // The menu action marks every message read. Both markers must disappear, and the server's
        // is_read becomes "0".
        tap(a, R.id.tv_menu);
        Waits.until(() -> rows(list).get(0).findViewById(R.id.is_read).getVisibility() == View.GONE
                && rows(list).get(1).findViewById(R.id.is_read).getVisibility() == View.GONE);
        assertEquals("0", api().getUserInfo().blockingFirst().data.is_read);

        // A second, fresh account has no messages, so only the empty view appears.
        signIn("13700001402");
        MineNewsActivity empty = start(MineNewsActivity.class);
        waitEmpty(list(empty.getWindow().getDecorView()), "暂无消息");
    }

    @Test
    public void couponsAreCountedAndListedByStatus() {
        signIn("13800138000");
        // The counts and the unused list are read from the server so the expected tab titles and
        // row counts match whatever the fixture holds.
        DiscountModel.Couponstatus counts = api().getUserCoupons(1, "1").blockingFirst().data.couponstatus;
        List<DiscountModel.CouponList.Model> unused = api().getUserCoupons(1, "1").blockingFirst().data.list.data;
        ActivityController<CouponActivity> c = Robolectric.buildActivity(CouponActivity.class).setup();
        CouponActivity a = c.get();
        // Tab titles are filled in after loading, so the test waits for them before comparing.
        Waits.until(() -> a.titles != null);
        assertEquals("未使用(" + counts.unused + ")|已使用(" + counts.used + ")|已过期(" + counts.due + ")", String.join("|", a.titles));
        View first = waitRows(page(a, 0), unused.size()).get(0);
        assertEquals(unused.get(0).title, text(first, R.id.tv_coupon));
        assertEquals("使用条件：" + unused.get(0).condition, text(first, R.id.tv_info));
        // counts.due arrives as a string and is parsed to give the expected number of rows on the
        // expired tab.
        View expired = waitRows(page(a, 2), Integer.parseInt(counts.due)).get(0);
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_isExprired).getVisibility());
        c.recreate();                                                   // as after the process was restored
        // After recreation the first tab loads its rows again and shows the same first coupon.
        View unusedAgain = waitRows(page(c.get(), 0), unused.size()).get(0);
        assertEquals(unused.get(0).title, text(unusedAgain, R.id.tv_coupon));
    }

    @Test
    public void collectedSchoolAndOnlineCoursesOpenTheirDetails() {
        signIn("13800138000");
        // Type 1 feeds the first tab and type 2 the second. The coordinates are passed as "0.0".
        BaseListModel<SchoolCourseListModel> school = api().getCollectedLessons(1, 1, "0.0", "0.0").blockingFirst().data;
        BaseListModel<SchoolCourseListModel> online = api().getCollectedLessons(1, 2, "0.0", "0.0").blockingFirst().data;
        MyCollectionActivity a = start(MyCollectionActivity.class);
        assertEquals("收藏", text(a, R.id.title));
        View row = waitRows(page(a, 0), school.data.size()).get(0);
        assertEquals(school.data.get(0).title, text(row, R.id.tv_title));
        tap(row);
        Intent details = started(a);
        // The course id travels in the "user_id" extra of the details intent.
        assertEquals(CurriculumDetailsActivity.class.getName() + "|" + school.data.get(0).id, details.getComponent().getClassName() + "|" + details.getStringExtra("user_id"));
        View video = waitRows(page(a, 1), online.data.size()).get(0);
        assertEquals(online.data.get(0).title, text(video, R.id.tv_title));
        tap(video);
        assertEquals(VideoDetailActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void myQuestionsOpenAndAnUnansweredOneIsDeleted() {
        signIn("13700001403");
        // Two questions are posted so the list starts with two rows.
        api().postOnlineLessonQuestion("1", "怎么吹出颤音？").blockingFirst();
        api().postOnlineLessonQuestion("1", "换气在哪里？").blockingFirst();
        MyQuestionActivity a = start(MyQuestionActivity.class);
        List<View> rows = waitRows(list(a.getWindow().getDecorView()), 2);
        View row = texts(rows.get(0)).contains("怎么吹出颤音？") ? rows.get(0) : rows.get(1);
        assertEquals("待回答", text(row, R.id.tv_type));
        // The time must match the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tap(row);
        MyQuestionDetailsActivity details = next(a, MyQuestionDetailsActivity.class);
        waitText(details, R.id.tv_question, "怎么吹出颤音？");
        // The detail screen shows the same status and time as the row that opened it.
        assertEquals("待回答|" + text(row, R.id.tv_time), text(details, R.id.tv_type) + "|" + text(details, R.id.tv_time));
        tap(details, R.id.tv_look);
        assertEquals(VideoDetailActivity.class.getName(), started(details).getComponent().getClassName());
        tap(details, R.id.iv_menu);
        tap(withText(dialog().getWindow().getDecorView(), "删除"));
        Waits.until(details::isFinishing);
        // After the delete, the list reloads to 2 rows: the one remaining question plus the
        // footer.
        Waits.until(() -> rows(list(a.getWindow().getDecorView())).size() == 2);
        assertTrue(texts(rows(list(a.getWindow().getDecorView())).get(0)).contains("换气在哪里？"));
    }

    @Test
    public void theMoneyFlowListsByTypeAndOpensADetail() {
        signIn("13700001404");
        // A balance of 100.00 followed by a withdrawal of 40 gives exactly one money-flow record.
        UserFixture.balance(token(), "100.00");
        api().transferBalance("40", "1", "xiaoming@example.com", "小明").blockingFirst();
        ActivityController<BudgetListActivity> c = Robolectric.buildActivity(BudgetListActivity.class).setup();
        // The record must still load after the activity is recreated.
        c.recreate();                                                   // as on turning the phone
        BudgetListActivity a = c.get();
        View all = waitRows(page(a, 0), 1).get(0);
        // The withdrawal shows as an outgoing amount, -40.00.
        assertEquals("提现到支付宝xiaoming@example.com|-40.00", text(all, R.id.tv_title) + "|" + text(all, R.id.tv_price));
        // The second tab has no record of its type and shows its empty view; the third tab lists
        // the withdrawal.
        waitEmpty(page(a, 1), "暂无记录");
        View withdrawal = waitRows(page(a, 2), 1).get(0);
        tap(withdrawal);
        Intent details = started(a);
        // The details intent carries the record id, here the fixture's literal
        // "balancewithdraw_id", in the "id_fds" extra.
        assertEquals(BudgetDetailsActivity.class.getName() + "|balancewithdraw_id", details.getComponent().getClassName() + "|" + details.getStringExtra("id_fds"));
    }

    @Test
    public void theFootprintGroupsByDayAndDeletesARecord() {
        // Three records are saved: the lesson carries the date "01-02", while the school and
        // mechanism records carry today's date, so two day groups appear.
        BrowseRecordManager.getInstance().save(new AllBrowseRecordModel("lesson-1", "lesson", "", "陶笛零基础入门", "01-02", "八音艺术学校", "八音艺术学校", "80.00"));
        BrowseRecordManager.getInstance().save(new AllBrowseRecordModel("school-1", "school", "", "八音艺术学校", "入门/小班", TimeUtils.getTodayDate(), "北京市东城区"));
        BrowseRecordManager.getInstance().save(new AllBrowseRecordModel("mechanism-1", "mechanism", "", "陶笛工作室", TimeUtils.getTodayDate(), "北京市海淀区"));
        FootPrintActivity a = start(FootPrintActivity.class);
        RecyclerView days = a.findViewById(R.id.recyclerView);
        List<View> rows = rows(days);
        assertEquals(2, rows.size());
        // Today's group is labelled "今天"; other dates show as stored.
        assertEquals("今天", text(rows.get(0), R.id.tv_time));
        assertEquals("01-02", text(rows.get(1), R.id.tv_time));
        List<View> today = rows((RecyclerView) rows.get(0).findViewById(R.id.recyclerView));
        // Within a day, the record saved later (the mechanism) is listed first.
        assertEquals("陶笛工作室|八音艺术学校", text(today.get(0), R.id.tv_title) + "|" + text(today.get(1), R.id.tv_title));
        // The school's "入门/小班" is split at the slash into its two tags.
        assertEquals("入门|小班", text(today.get(1), R.id.tv_menu1) + "|" + text(today.get(1), R.id.tv_menu2));
        tap(today.get(0).findViewById(R.id.iv_delete));
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the delete removes one of the three stored records.
        assertEquals(2, BrowseRecordManager.getInstance().getAll().size());
        // The day list is read again from days, because the inner rows change after the delete.
        assertEquals("八音艺术学校", text(rows((RecyclerView) rows(days).get(0).findViewById(R.id.recyclerView)).get(0), R.id.tv_title));
    }

    @Test
    public void aDeleteTappedTwiceAndConfirmedTwiceRemovesOnlyThatRecord() {
        BrowseRecordManager.getInstance().save(new AllBrowseRecordModel("school-1", "school", "", "八音艺术学校", "入门/小班", TimeUtils.getTodayDate(), "北京市东城区"));
        BrowseRecordManager.getInstance().save(new AllBrowseRecordModel("mechanism-1", "mechanism", "", "陶笛工作室", TimeUtils.getTodayDate(), "北京市海淀区"));
        FootPrintActivity a = start(FootPrintActivity.class);
        RecyclerView days = a.findViewById(R.id.recyclerView);
        View delete = rows((RecyclerView) rows(days).get(0).findViewById(R.id.recyclerView)).get(0).findViewById(R.id.iv_delete);
        // Tapping delete twice opens two confirmation dialogs for the same record.
        tap(delete);
        AlertDialog first = (AlertDialog) dialog();
        tap(delete);
        AlertDialog second = (AlertDialog) dialog();
        tap(first.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming both dialogs must still remove only that record, taking the store from 2
        // records to 1.
        tap(second.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, BrowseRecordManager.getInstance().getAll().size());
        List<View> today = rows((RecyclerView) rows(days).get(0).findViewById(R.id.recyclerView));
        assertEquals("the other record stays listed", 1, today.size());
        assertEquals("八音艺术学校", text(today.get(0), R.id.tv_title));
    }

    @Test
    public void anEmptyFootprintSaysSo() {
        FootPrintActivity a = start(FootPrintActivity.class);
        // With no stored records, the screen shows its empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
