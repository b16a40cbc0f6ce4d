/*
 * Checks the school lesson presenters: lesson lists by category, teacher and page, the nearby home
 * page, and booking a teacher's slot on a course order. Every view callback appends to got, and
 * sent runs one call and returns the first entry it added. The booking test pays for an order,
 * books a slot two days ahead, then reads that day again to see the slot taken and a second
 * booking refused.
 */
package com.symerex.bayin.school.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.school.bean.CourseOrder;
import com.symerex.bayin.school.bean.CourseScheduleData;
import com.symerex.bayin.school.bean.InstrumentItem;
import com.symerex.bayin.school.bean.SchoolHomeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SchoolLessonPresentersTest {

    private final List<Object> got = new ArrayList<>();

    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    /**
     * Polls until the latest toast equals text exactly, so a toast left over from an earlier step
     * does not end the wait.
     */
    private static void waitToast(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private final CourseOrderPresenter orders = new CourseOrderPresenter(new CourseOrderPresenter.CourseOrderView() {
        // Logs the teacher, the student title and stock-stock_used; for example, stock 1 and
        // stock_used 0 give "王老师 小雅 1-0".
        public void onOrderLoaded(CourseOrder order) { got.add(order.teacher + " " + order.student.title + " " + order.stock + "-" + order.stock_used); }
        public void onOrderSubmitted() { got.add("booked"); }
    });

    /**
     * Returns the day's slots as a string of is_appointment values, in order. After slot "…02" is
     * booked, "0000" becomes "0100", so the suffix 02 maps to the second entry.
     */
    private String slots(String day) {
        // The cast picks the TeacherCallback constructor, because got::add would fit more than one
        // callback type.
        CourseScheduleData d = (CourseScheduleData) sent(() -> new SchoolCoursePresenter((SchoolCoursePresenter.TeacherCallback) got::add).loadTeacherTimes("1", "1", day));
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < d.times.size(); i++) b.append(d.times.get(i).is_appointment);
        return b.toString();
    }

    @Test
    public void lessonListsByMajorNewestAndTitle() {
        CourseListPresenter lessons = new CourseListPresenter(new CourseListPresenter.CourseListView() {
            public void onCoursePage(ListSchoolCourseModel page, int more) { got.add(page.data.get(0).title + " " + page.data.size() + "/" + more); }
            public void onCategoriesLoaded(List<InstrumentItem> categories) { got.add(categories.get(0).getTitle() + " " + categories.size()); }
        });
        // Each call below starts on an empty got or adds exactly one entry, so sent returns that
        // call's own result.
        assertEquals("陶笛 5", sent(lessons::loadCategories));
        assertEquals("古筝考级辅导 1/0", sent(() -> lessons.loadCourses("0", "0", "61", "", 1)));
        assertEquals("少儿钢琴启蒙 3/0", sent(() -> lessons.loadCoursesByTeacher("1", "0", "", 1)));
        SchoolCoursePresenter home = new SchoolCoursePresenter(new SchoolCoursePresenter.SchoolCourseView() {
            public void onCoursesLoaded(ListSchoolCourseModel page) { got.add(page.data.get(0).institution_id_change.title); }
            public void onHomeLoaded(SchoolHomeData data) { got.add(data.lessons_hot.size() + " " + data.lessons.data.size()); }
        });
        // Logs the number of hot lessons and of listed lessons, so "2 3" means 2 and 3.
        assertEquals("2 3", sent(home::loadNearbyCourses));
        assertEquals("清音琴行", sent(() -> home.loadCoursesByPage(1, "古筝")));
    }

    @Test
    public void bookingATeachersSlotOnAPaidOrder() {
        TestLogin.login("13800138000");
        ApiService api = HttpManager.INSTANCE.getService();
        // Creates an order and pays it with "qianbao_standard", so the booking below has a paid
        // order to use.
        String order = api.createOrder("1", "1", "1", "小雅", "2", "0", "13800138000", "9", "").blockingFirst().data.order_id;
        api.payOrder("qianbao_standard", order, "").blockingFirst();
        CourseScheduleData teachers = (CourseScheduleData) sent(() -> new SchoolCoursePresenter((SchoolCoursePresenter.ScheduleCallback) got::add).loadSchedule("1"));
        assertEquals("王老师", teachers.teachers.get(0).title);
        // The slot id is the date without dashes followed by a two-digit slot number, so
        // "YYYY-MM-DD" becomes "YYYYMMDD02".
        String day = LocalDate.now().plusDays(2).toString(), slot = day.replace("-", "") + "02";
        assertEquals("0000", slots(day));
        // Loading the order for the slot before booking shows the teacher, the student and nothing
        // used yet.
        assertEquals("王老师 小雅 1-0", sent(() -> orders.loadOrder("1", "1", slot, order)));
        assertEquals("booked", sent(() -> orders.submitOrder("1", "1", slot, "1", order)));
        assertEquals("0100", slots(day));
        // Booking the same slot a second time is refused with a toast rather than reaching
        // onOrderSubmitted.
        orders.submitOrder("1", "1", slot, "1", order);
        waitToast("课时已约满");
    }

    @Test
    public void unpaidOrderIsNotBooked() {
        TestLogin.login("13900000403");
        // This order is created but never paid, which is the case this test covers.
        String order = HttpManager.INSTANCE.getService().createOrder("1", "1", "1", "小明", "1", "1", "13900000403", "8", "").blockingFirst().data.order_id;
        // Uses its own user and slot suffix "03", apart from slot "02" booked in the other test.
        String slot = LocalDate.now().plusDays(2).toString().replace("-", "") + "03";
        orders.submitOrder("1", "1", slot, "1", order);
        waitToast("订单未支付");
        // Order "999" is one the server reports as missing, so loading it ends in a toast.
        orders.loadOrder("1", "1", slot, "999");
        waitToast("订单不存在");
    }
}
