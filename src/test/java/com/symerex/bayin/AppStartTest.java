/*
 * Checks, under AppTestRunner, that the running application is the instance App.getInstance
 * returns and that HttpManager provides a service.
 */
package com.symerex.bayin;

import org.robolectric.RuntimeEnvironment;

import com.symerex.bayin.common.network.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestAppStartsAndServesApi() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertNotNull(HttpManager.INSTANCE.getService());
    }
}
