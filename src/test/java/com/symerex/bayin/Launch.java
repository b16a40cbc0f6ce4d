package com.symerex.bayin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from its launcher against the backend replacement and plays the
 * person's part through the steps given in -Dsteps (separated by ";"):
 *   tap:NAME        taps the view with id NAME, or else the view showing the text NAME (NAME#2: the second such)
 *   type:NAME=TEXT  types TEXT into the field with id NAME ({sms} in TEXT: the SMS code the server last printed)
 *   enter:NAME      presses the keyboard's action key (search, done, ...) on the field with id NAME
 *   allow, deny     answer the latest permission request
 *   pick:N          picks the N-th picture in the phone's gallery that a screen opened (ACTION_PICK)
 *   back            presses back
 *   wait:MS         lets MS milliseconds pass, on the app's clock too
 * After each step it prints the screen and saves target/screens/NN.png. No "Test" in its name: a plain
 * "mvn test" skips it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** The media players the app created. */
    private static final List<ShadowMediaPlayer> PLAYERS = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The screens opened for a result, with the request that opened them. */
    private final Map<Activity, ShadowActivity.IntentForResult> forResult = new HashMap<>();
    /** Intents no screen of the app takes, printed with the next screen. */
    private final List<String> outside = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    /** The phone's gallery that a screen opened to pick a picture, and that screen. */
    private ShadowActivity.IntentForResult gallery;
    private Activity galleryOpener;
    private int console;
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(Launch::mediaPlayer);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(shadow));
        open(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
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
            while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int row = list.getPositionForView(v);
                list.performItemClick(v, row, list.getItemIdAtPosition(row));
            } else {
                v.performClick();
            }
        } else if (step.startsWith("type:")) {
            View v = find(arg.substring(0, arg.indexOf('=')));
            if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + arg);
            ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1).replace("{sms}", lastSmsCode()));
        } else if (step.startsWith("enter:")) {
            View v = find(arg);
            if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + arg);
            int action = ((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((EditText) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.equals("allow") || step.equals("deny")) {
            ShadowActivity.PermissionsRequest asked = permissionRequest();
            if (asked == null) throw new IllegalArgumentException("no permission asked for");
            answered = asked;
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (step.equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            stack.peek().get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        } else if (step.startsWith("pick:")) {
            if (gallery == null) throw new IllegalArgumentException("no gallery open");
            File picture = PhoneMediaStore.files(false).get(Integer.parseInt(arg) - 1);
            shadowOf(galleryOpener).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            gallery = null;
        } else if (step.equals("back")) {
            List<View> layers = layers();
            View top = layers.isEmpty() ? null : layers.get(layers.size() - 1);
            if (top instanceof BasePopupView) ((BasePopupView) top).dismiss();
            else if (layers.size() > 1) key(top, KeyEvent.KEYCODE_BACK);
            else if (top != null) stack.peek().get().onBackPressed();
        } else if (step.startsWith("wait:")) {
            idle(Long.parseLong(arg));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        idle(300);
        follow();
    }

    private static void key(View root, int code) {
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The code the SMS gateway stand-in last printed on the server's console. */
    private static String lastSmsCode() {
        String code = "";
        for (String line : BackendServer.console()) {
            if (line.startsWith("SMS to ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** The current screen's permission request not yet answered. */
    private ShadowActivity.PermissionsRequest permissionRequest() {
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(stack.peek().get()).getLastRequestedPermission();
        return asked == answered ? null : asked;
    }

    /**
     * Opens what the current screen started, and drops the screens that finished; a screen opened for a result
     * hands it to the one below.
     */
    private void follow() {
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            open(next);
        }
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> closed = stack.pop();
            Activity done = (closed.get().isResumed() ? closed.pause().stop() : closed).destroy().get();
            ShadowActivity.IntentForResult asked = forResult.remove(done);
            if (!stack.isEmpty()) {
                // a screen that finished while behind another closes without coming back
                boolean back = !stack.peek().get().isFinishing();
                if (back) stack.peek().restart();
                if (asked != null) shadowOf(stack.peek().get()).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                if (back) stack.peek().resume();
            }
            idle(100);
            follow();
        }
    }

    /** Opens the app's screen for the intent; an intent no screen of the app takes is only printed. */
    @SuppressWarnings("unchecked")
    private void open(ShadowActivity.IntentForResult started) {
        Intent intent = started.intent;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the system's question, printed as such
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) name = info.activityInfo.name;
        }
        Class<? extends Activity> cls = null;
        try {
            if (name != null) cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // another app's screen
        }
        if (cls == null) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (Intent.ACTION_PICK.equals((inner != null ? inner : intent).getAction()) && !stack.isEmpty()) {
                gallery = started;
                galleryOpener = stack.peek().get();
            }
            outside.add("intent no screen of the app takes: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                    + (name != null ? " " + name : "") + (inner != null ? " (" + inner.getAction() + " " + inner.getType() + ")" : ""));
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (started.requestCode >= 0) forResult.put(stack.peek().get(), started);
        idle(300);
    }

    /** Runs the main looper while answers of the backend come in, the app's clock going on with the wall clock. */
    private static void idle(long ms) {
        long passed = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) surfaces(root);
            for (ShadowMediaPlayer player : PLAYERS) {
                if (player.getState() == ShadowMediaPlayer.State.PREPARING) player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            passed += 10;
        } while (passed < ms);
    }

    /**
     * The phone's media player (what Jiaozi's JZMediaSystem plays on) reads the address it is given as it prepares; the
     * phone's stand-in decodes no video, so the preparing ends in the player's error (see idle).
     */
    private static ShadowMediaPlayer.MediaInfo mediaPlayer(DataSource source) {
        String address = null;
        try {
            Field named = DataSource.class.getDeclaredField("dataSource");
            named.setAccessible(true);
            address = (String) named.get(source);
            try (InputStream in = new URL(address).openStream()) {
                in.readAllBytes();
            }
        } catch (Exception e) {
            System.out.println("the media player can't read " + address + ": " + e);
        }
        return new ShadowMediaPlayer.MediaInfo(0, -1);
    }

    /**
     * The phone gives a TextureView its surface when it first draws it (attached, shown and laid out) and tells its
     * listener; Robolectric draws no hardware layer, so this does it.
     */
    private static void surfaces(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return;
        if (v instanceof TextureView && ((TextureView) v).getSurfaceTexture() == null) {
            TextureView texture = (TextureView) v;
            SurfaceTexture surface = new SurfaceTexture(false);
            texture.setSurfaceTexture(surface);
            if (texture.getSurfaceTextureListener() != null) texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, v.getWidth(), v.getHeight());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * What lies on the screen, bottom first: the current screen, the popups over its content, then the dialogs
     * and popup windows of the current screen or of the app.
     */
    private List<View> layers() {
        List<View> layers = new ArrayList<>();
        if (stack.isEmpty()) return layers;
        Activity top = stack.peek().get();
        List<View> screens = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) screens.add(c.get().getWindow().peekDecorView());
        List<View> roots = new ArrayList<>();
        roots.add(top.getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = activity(root.getContext());
            if (!screens.contains(root) && root.isShown() && (owner == null || owner == top)) roots.add(root);
        }
        for (View root : roots) {
            layers.add(root);
            popups(root, layers);
        }
        return layers;
    }

    private static Activity activity(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The XPopup stand-in's popups: layers placed over a window's content. */
    private static void popups(View v, List<View> layers) {
        if (!v.isShown()) return;
        if (v instanceof BasePopupView && !layers.contains(v)) layers.add(v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) popups(((ViewGroup) v).getChildAt(i), layers);
        }
    }

    /**
     * The view with that id or text in the top-most layer that has one: on the screen first, else one further down
     * (a person would scroll to it); NAME#N takes the N-th.
     */
    private View find(String name) {
        int n = 1;
        if (name.matches(".+#\\d+")) {
            n = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> layers = layers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            for (boolean screenOnly : new boolean[]{true, false}) {
                if (id != 0) collect(layers.get(i), layers.get(i), id, null, screenOnly, found);
                collect(layers.get(i), layers.get(i), 0, name, screenOnly, found);
            }
            if (found.size() >= n) return found.get(n - 1);
        }
        return null;
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** Adds the views with that id (or text) under v, skipping popups over it; further down only those not on the screen. */
    private static void collect(View v, View layer, int id, String text, boolean screenOnly, List<View> found) {
        if (!v.isShown() || (v != layer && v instanceof BasePopupView)) return;
        if ((id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                && onScreen(v) == screenOnly) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), layer, id, text, screenOnly, found);
        }
    }

    private void print(String step) throws Exception {
        StringBuilder sb = new StringBuilder("\n== after " + step + ": ");
        List<View> layers = layers();
        if (stack.isEmpty()) {
            sb.append("the app is closed\n");
        } else {
            sb.append(stack.peek().get().getClass().getSimpleName()).append('\n');
            for (View layer : layers) {
                if (layer != layers.get(0)) sb.append(layer instanceof BasePopupView || layer.getClass().getName().contains("PopupWindow") ? "  == popup\n" : "  == dialog\n");
                String picture = png(layer); // drawing first ends scrolls that finish on drawing (pagers)
                describe(layer, layer, layer == layers.get(0) ? 1 : 2, sb);
                sb.append("  (picture: ").append(picture).append(")\n");
            }
        }
        ShadowActivity.PermissionsRequest asked = permissionRequest();
        if (asked != null) sb.append("  == asks for permissions ").append(String.join(", ", asked.requestedPermissions)).append(" [allow] [deny]\n");
        for (String line : outside) sb.append("  ").append(line).append('\n');
        outside.clear();
        if (ShadowToast.getLatestToast() != null) sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        ShadowToast.reset();
        List<String> lines = BackendServer.console();
        for (; console < lines.size(); console++) sb.append("  [server] ").append(lines.get(console)).append('\n');
        System.out.print(sb);
    }

    /** The shown texts, and the ids of what can be tapped or typed into (only what lies on the screen). */
    private static void describe(View v, View layer, int depth, StringBuilder sb) {
        if (!onScreen(v) || (v != layer && v instanceof BasePopupView)) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String line = "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line += "\"" + ((TextView) v).getText() + "\"";
        if (id != null && (v instanceof EditText)) line += " [type:" + id + "]";
        else if (id != null && v.isClickable()) line += " [tap:" + id + "]";
        if (!line.isEmpty()) sb.append("  ".repeat(depth)).append(line.trim()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), layer, depth, sb);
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
