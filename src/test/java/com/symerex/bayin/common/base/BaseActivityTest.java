/*
 * Checks two things the tests expect of BaseActivity. An activity with a @Subscribe method
 * receives EventBus posts only until it is destroyed, and an activity without one is never
 * registered. ActivityStack.finishAll finishes every activity started so far. Each activity is
 * built through start, which sets the app theme before the lifecycle runs.
 */
package com.symerex.bayin.common.base;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class BaseActivityTest {

    public static class SubscribingActivity extends BaseActivity {
        String received;

        @Subscribe
        public void onEvent(String event) {
            received = event;
        }
    }

    public static class PlainActivity extends BaseActivity {
    }

    /**
     * The theme goes on the activity after it is built but before it is created, so the create,
     * start and resume calls in setup all run under R.style.AppTheme.
     */
    private static <T extends BaseActivity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup();
    }

    @Test
    public void subscriberGetsEventsUntilDestroyedAndPlainActivityStarts() {
        ActivityController<SubscribingActivity> subscribing = start(SubscribingActivity.class);
        ActivityController<PlainActivity> plain = start(PlainActivity.class);
        EventBus.getDefault().post("hi");
        assertEquals("hi", subscribing.get().received);
        assertFalse(EventBus.getDefault().isRegistered(plain.get()));

        // Destroying must unregister the subscriber: the later post leaves received at "hi".
        subscribing.pause().stop().destroy();
        EventBus.getDefault().post("late");
        assertEquals("hi", subscribing.get().received);
    }

    @Test
    public void finishAllFinishesStartedActivities() {
        PlainActivity first = start(PlainActivity.class).get();
        PlainActivity second = start(PlainActivity.class).get();
        // Both activities are still started, so finishAll must reach each of them, not only the
        // newest.
        ActivityStack.getInstance().finishAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
