/*
 * Checks that CourseSubscribePresenter loads a lesson order's detail and hands it to the view, and
 * that a signed-out request only shows a toast. The first test places a real order through the
 * service, so it can compare the order_id it got back with the one in the detail.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.user.model.CourseSubModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class CourseSubscribePresenterTest {

    CourseSubModel shown;
    final CourseSubscribePresenter presenter = new CourseSubscribePresenter(entity -> shown = entity);

    @Test
    public void detailOfABoughtLesson() {
        TestLogin.login("13900000051");
        // The order is placed directly with the service, not through a presenter. Its order_id
        // then serves as the input to loadDetail and as the expected value.
        String orderId = HttpManager.INSTANCE.getService()
                .createOrder("1", "1", "2", "小明", "1", "1", "13900000051", "8", "").blockingFirst().data.order_id;
        presenter.loadDetail("1", orderId);
        Waits.until(() -> shown != null);
        assertEquals("陶笛零基础入门", shown.lesson.title);
        assertEquals(orderId, shown.order.order_id);
    }

    @Test
    public void signedOutDetailIsToasted() {
        // No TestLogin call comes first, so this request runs signed out.
        presenter.loadDetail("1", "1");
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The view callback must not run on the signed-out path.
        assertNull(shown);
    }
}
