package com.symerex.bayin.module.community.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.module.user.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the community screens' tests do: start screens (destroyed again by close), tap, read texts and rows. */
public class CommunityScreens {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Signs PHONE in on the login screen with the SMS code the server printed, as a person does. */
    public static UserModel login(String phone) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = screen.get();
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(phone);
        tap(a.findViewById(R.id.tv_send_code));
        Waits.until(() -> {
            try {
                Field token = LoginActivity.class.getDeclaredField("smsToken");
                token.setAccessible(true);
                return token.get(a) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) a.findViewById(R.id.et_login_code)).setText(TestLogin.smsCode(phone));
        tap(a.findViewById(R.id.iv_yinsi));
        tap(a.findViewById(R.id.tv_login));
        Waits.until(a::isFinishing);
        screen.pause().stop().destroy();
        return UserSession.getInstance().getUser();
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        controller.setup();
        layout(controller.get().getWindow().getDecorView());
        return controller.get();
    }

    /** Starts the screen that FROM opened last. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = next(from);
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("opened " + intent.getComponent());
        return start(type, intent);
    }

    /** FRAGMENT in a plain host screen; returns its view. */
    public View host(Fragment fragment) {
        FragmentActivity host = start(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(host.getWindow().getDecorView());
        return fragment.getView();
    }

    /** The screen started last (the host of a fragment). */
    public Activity lastStarted() {
        return started.get(started.size() - 1).get();
    }

    /** Destroys what was started, and drops the sticky events left behind. */
    public void close() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle();
    }

    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The visible texts inside V, each followed by "|". */
    public static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Row POS of the list, laid out on a tall screen. */
    public static View row(RecyclerView rv, int pos) {
        idle();                                   // a pending window layout would shrink the list again
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        if (holder == null) throw new AssertionError("no row " + pos + " of " + rv.getAdapter().getItemCount() + " (" + rv.getChildCount() + " shown, type " + rv.getAdapter().getItemViewType(pos) + ")");
        return holder.itemView;
    }

    /** The first row of the list whose texts hold TEXT. */
    public static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row with " + text);
    }

    /** The screen FROM started last. */
    public static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
