/*
 * Checks that AboutUsContract hands protocol text to its view for a known category, and that an
 * unknown category only shows a toast. Each test polls with Waits.until because the answer arrives
 * later than the call.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AboutUsContractTest {

    String content;
    /**
     * The view lambda only stores the text it is given. JUnit builds a new instance for each test,
     * so content starts as null in every test.
     */
    final AboutUsContract presenter = new AboutUsContract(text -> content = text);

    @Test
    public void privacyTextByCategory() {
        presenter.requestProtocol("8");
        Waits.until(() -> content != null);
        assertTrue(content.contains("隐私协议"));
    }

    @Test
    public void unknownCategoryIsToasted() {
        presenter.requestProtocol("999");
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("内容不存在"));
        // Still null after the toast has appeared, which shows that the failing category never
        // reached the view.
        assertNull(content);
    }
}
