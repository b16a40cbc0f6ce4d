/*
 * Checks that LazyFragment calls lazyLoad only the first time the fragment becomes visible to the
 * user; the Tab subclass counts the calls.
 */
package com.symerex.bayin.common.base;

import androidx.fragment.app.FragmentActivity;

import com.symerex.bayin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class LazyFragmentTest {

    public static class Tab extends LazyFragment {
        int loads;

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void loadsOnceWhenFirstShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Tab tab = new Tab();
        // The fragment is marked hidden before it is added, so attaching it to the activity's
        // content must not load it yet.
        tab.setUserVisibleHint(false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(0, tab.loads);

        tab.setUserVisibleHint(true);
        assertEquals(1, tab.loads);
        // Neither a pause and resume nor hiding and showing the fragment again triggers a second
        // load.
        controller.pause().resume();
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        assertEquals(1, tab.loads);
    }
}
