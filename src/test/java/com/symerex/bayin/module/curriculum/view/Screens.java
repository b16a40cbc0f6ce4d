package com.symerex.bayin.module.curriculum.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.Waits;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the course screens' tests do with a screen: start it, lay it out, tap, read what it shows. */
public class Screens {

    public static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that A asked to open last, which must be of TYPE. */
    public static <T extends Activity> T follow(Activity a, Class<T> type) {
        Intent next = next(a, type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static Intent next(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays V out on a 1080x1920 screen, so that lists make their rows. */
    public static void layout(View v) {
        for (int i = 0; i < 2; i++) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
            idle();
        }
    }

    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Taps the title bar's text menu. */
    public static void menu(Activity a) {
        tap(a.findViewById(R.id.tv_menu));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Row POSITION of LIST, laid out. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under V showing TEXT, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void waitToast(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
