package com.symerex.bayin.module.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screen helpers of the shop part's tests: start, tap, read, follow to the next screen. */
public class ShopScreens {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return a;
    }

    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until view ID of A shows TEXT. */
    public static void waitText(Activity a, int id, String text) {
        Waits.until(() -> text.equals(text(a, id)));
    }

    public static void waitToast(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen FROM started: it must be of TYPE; returns it running. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits until FROM starts another screen and returns its intent. */
    public static Intent started(Activity from) {
        Intent[] got = new Intent[1];
        Waits.until(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Row POSITION of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 2000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A delivery address of the signed-in user, as the address form saves it. */
    public static void saveAddress(String phone) {
        Map<String, String> a = new HashMap<>();
        a.put("first_name", "小明");
        a.put("telephone", phone);
        a.put("street2", "北京市海淀区");
        a.put("street1", "中关村大街1号");
        HttpManager.INSTANCE.getService().saveAddress(a).blockingFirst();
    }

    /** Types PWD on the pay-password dialog's keyboard (keys 0-8 are 1-9, key 10 is 0). */
    public static void typePassword(com.symerex.bayin.common.views.VirtualKeyboardView keyboard, String pwd) {
        for (char c : pwd.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keyboard.getGridView().performItemClick(null, position, position);
        }
        idle();
    }
}
