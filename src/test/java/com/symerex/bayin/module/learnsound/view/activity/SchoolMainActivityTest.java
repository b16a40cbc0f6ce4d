/*
 * Opens the school main screen for user_id "1" and waits until its tab layout has four tabs. It
 * then checks the name, the two menu labels, the four tab titles and the intro fragment. It also
 * checks a tel: intent from the phone view, the first video of the art-class tab starting
 * PicturePlayActivity, and the share dialog. The screen's fields tvName, tvMenu1, tabLayout, tvTel
 * and ivMore are read directly, which is possible because they are visible to this package.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.lib.PicturePlayActivity;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolIntroFragment;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 中等学校主页: the school, its four tabs, its videos, share and phone. */
@RunWith(AppTestRunner.class)
public class SchoolMainActivityTest {

    private static SchoolMainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolMainActivity.class).putExtra("user_id", "1");
        SchoolMainActivity a = Robolectric.buildActivity(SchoolMainActivity.class, intent).setup().get();
        // Four tabs is the sign that the school data has arrived and the tabs are built; layout
        // then creates the fragment views.
        Waits.until(() -> a.tabLayout.getTabCount() == 4);
        layout(a);
        return a;
    }

    @Test
    public void showsTheSchoolAndItsTabs() {
        SchoolMainActivity a = open();
        assertEquals("八音艺术学校", a.tvName.getText().toString());
        assertEquals("陶笛", a.tvMenu1.getText().toString());
        assertEquals("葫芦丝", a.tvMenu2.getText().toString());
        // Each tab uses a custom view, so its title is the first text found inside that view.
        assertEquals(Arrays.asList("学校概述", "招生政策", "学校社团", "艺术课堂"), Arrays.asList(
                texts(a.tabLayout.getTabAt(0).getCustomView()).get(0), texts(a.tabLayout.getTabAt(1).getCustomView()).get(0),
                texts(a.tabLayout.getTabAt(2).getCustomView()).get(0), texts(a.tabLayout.getTabAt(3).getCustomView()).get(0)));
        View intro = fragment(a, SchoolIntroFragment.class).getView();
        // A GONE empty view in the intro fragment shows that the school's overview has content.
        assertEquals(View.GONE, intro.findViewById(R.id.empty).getVisibility());
        tap(a.tvTel);
        assertEquals("tel:010-12345678", next(a).getDataString());
    }

    @Test
    public void artClassTabPlaysTheSchoolsVideos() {
        SchoolMainActivity a = open();
        RecyclerView videos = fragment(a, SchoolVideoFragment.class).getView().findViewById(R.id.recyclerView);
        // The video list loads by itself, so the test waits for an adapter that reports type 0 for
        // position 0.
        Waits.until(() -> videos.getAdapter() != null && videos.getAdapter().getItemViewType(0) == 0);
        // A ViewHolder only exists after layout, so each poll lays the list out again before it
        // asks for position 0.
        Waits.until(() -> {
            layout(videos);
            return videos.findViewHolderForAdapterPosition(0) != null;
        });
        View first = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陶笛基础指法", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        tap(first);
        assertEquals(PicturePlayActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void shareLoadsTheShareAndShowsTheDialog() {
        SchoolMainActivity a = open();
        tap(a.ivMore);
        // The dialog is polled for rather than asserted at once, because it is expected to appear
        // only after the share data has loaded.
        Waits.until(() -> shownDialog() instanceof ShareDialog);
    }
}
