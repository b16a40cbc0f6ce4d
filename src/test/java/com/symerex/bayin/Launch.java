package com.symerex.bayin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from its launcher against the backend replacement and plays the
 * person's part through the steps given in -Dsteps (separated by ";"):
 *   tap:NAME        taps the view with id NAME, or else the view showing the text NAME
 *   type:NAME=TEXT  types TEXT into the field with id NAME ({sms} in TEXT: the SMS code the server last printed)
 *   back            presses back
 *   wait:MS         lets MS milliseconds pass
 * After each step it prints the screen and saves target/screens/NN.png. No "Test" in its name: a plain
 * "mvn test" skips it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int console;
    private int shot;

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        print("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            play(step);
            print(step);
        }
    }

    private void play(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View v = find(arg);
            if (v == null) throw new IllegalArgumentException("nothing to tap: " + arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("type:")) {
            View v = find(arg.substring(0, arg.indexOf('=')));
            if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + arg);
            ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1).replace("{sms}", lastSmsCode()));
        } else if (step.equals("back")) {
            Dialog d = dialog();
            if (d != null) d.onBackPressed();
            else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
        } else if (step.startsWith("wait:")) {
            long end = System.currentTimeMillis() + Long.parseLong(arg);
            while (System.currentTimeMillis() < end) idle(50);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        idle(300);
        follow();
    }

    /** The code the SMS gateway stand-in last printed on the server's console. */
    private static String lastSmsCode() {
        String code = "";
        for (String line : BackendServer.console()) {
            if (line.startsWith("SMS to ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Opens what the current screen started, and drops the screens that finished. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) open(next);
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
            idle(100);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(300);
    }

    /** Runs the main looper while answers of the backend come in. */
    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view on the screen with that id or text; else one further down (a person would scroll to it). */
    private View find(String name) {
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (boolean screenOnly : new boolean[]{true, false}) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && (screenOnly ? onScreen(v) : v.isShown())) return v;
            v = byText(root, name, screenOnly);
            if (v != null) return v;
        }
        return null;
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static View byText(View v, String text, boolean screenOnly) {
        if (screenOnly ? !onScreen(v) : !v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text, screenOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String step) throws Exception {
        StringBuilder sb = new StringBuilder("\n== after " + step + ": ");
        if (stack.isEmpty()) {
            sb.append("the app is closed\n");
        } else {
            Activity a = stack.peek().get();
            sb.append(a.getClass().getSimpleName()).append('\n');
            describe(a.getWindow().getDecorView(), 1, sb);
            sb.append("  (picture: ").append(png(a.getWindow().getDecorView())).append(")\n");
            Dialog d = dialog();
            if (d != null) {
                sb.append("  == dialog\n");
                describe(d.getWindow().getDecorView(), 2, sb);
                sb.append("  (picture: ").append(png(d.getWindow().getDecorView())).append(")\n");
            }
        }
        if (ShadowToast.getLatestToast() != null) sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        ShadowToast.reset();
        List<String> lines = BackendServer.console();
        for (; console < lines.size(); console++) sb.append("  [server] ").append(lines.get(console)).append('\n');
        System.out.print(sb);
    }

    /** The shown texts, and the ids of what can be tapped or typed into (only what lies on the screen). */
    private static void describe(View v, int depth, StringBuilder sb) {
        if (!onScreen(v)) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String line = "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line += "\"" + ((TextView) v).getText() + "\"";
        if (id != null && (v instanceof EditText)) line += " [type:" + id + "]";
        else if (id != null && v.isClickable()) line += " [tap:" + id + "]";
        if (!line.isEmpty()) sb.append("  ".repeat(depth)).append(line.trim()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), depth, sb);
        }
    }

    private String png(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return "none";
        try {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(String.format("target/screens/%02d.png", shot++));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            return out.getPath();
        } catch (Throwable e) {
            return "none (" + e.getClass().getSimpleName() + ")";
        }
    }
}
