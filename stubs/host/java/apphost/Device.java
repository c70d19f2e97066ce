package apphost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The system's part for the app under Robolectric, in place of a device: it starts the Activities the app asks for,
 * finishes them and hands their results back, runs the main looper while network replies arrive, and does what a
 * person does on the screen. Steps, one a line: tap ID | text WORDS | type ID|- TEXT (-: the first field of the top
 * window) | enter ID (the keyboard's action key) | grant PERMISSION (allowed in the system settings, e.g.
 * WRITE_EXTERNAL_STORAGE) | row ID N [CHILD] (a tap on row N, or on its view CHILD) |
 * dialog positive|negative|neutral|WORDS | back (to the top window: a dialog or popup first) | wait MS | pick FILE
 * (the gallery's answer to the last request that left the app) | wechat CODE|cancel (WeChat's answer to the app's
 * sign-in request) | link URI | open CLASS EXTRAS (sent from outside, as `am start` would) | scroll ID|WORDS [N] (a
 * finger's drag: a list to its end, or a picker wheel by N items). AppHost (the start command) and the job tests
 * drive it.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> forResult = new ArrayList<>();
    private Intent outside;
    private boolean clearing;
    /** The intents the app handed to the system (another app's part), in order. */
    public final List<Intent> leftApp = new ArrayList<>();
    private int toasts;
    private int shot;
    private final File out;

    /** out: where the screenshots go; null for none. */
    public Device(File out) {
        this.out = out;
        if (out != null) out.mkdirs();
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) == null) {
            // a device has one; Robolectric has none
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b104d68");
        }
        // a device's shared storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // a device knows the signers of the installed app; the host's build has none, so it counts as the maker's build,
        // signed like the maker's update that the stand-in server offers
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                DevicePackageManager.signers(Device.class.getResourceAsStream("/stubserver/files/shop.apk"));
    }

    // ---- the system's part ----

    @SuppressWarnings("unchecked")
    public void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            clearing = true; // the task goes as a whole: the ones beneath are not brought back first
            while (!stack.isEmpty()) close(stack.size() - 1);
            clearing = false;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1) close(stack.size() - 1);
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().get().getWindow().getDecorView().setVisibility(View.INVISIBLE); // covered
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        forResult.add(intent);
    }

    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        Intent started = forResult.remove(i);
        Activity a = c.get();
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("! " + a.getClass().getSimpleName() + " on destroy: " + e);
        }
        closeWindows(a);
        if (i > 0 && i == stack.size() && !clearing) {
            Activity caller = stack.get(i - 1).get();
            try {
                Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(a).getResultCode(),
                        Shadows.shadowOf(a).getResultIntent());
            } catch (NullPointerException e) {
                // started from outside (launch), not by the caller: no result is waited for
            }
            stack.get(i - 1).resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        }
    }

    /** What the system does with a destroyed Activity's windows (a dialog it left showing): it removes them. */
    private static void closeWindows(Activity a) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            g.getMethod("closeAll", android.os.IBinder.class, String.class, String.class).invoke(g.getMethod("getInstance").invoke(null), token(a), null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token the system gave the Activity; the windows of its dialogs carry it too. */
    private static Object token(Activity a) {
        try {
            return Activity.class.getMethod("getActivityToken").invoke(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, starting and finishing Activities as the app asks, until nothing is left to do. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 50; round++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("> outside the app: " + next + (next.hasExtra(Intent.EXTRA_TEXT) ? " text=" + next.getStringExtra(Intent.EXTRA_TEXT) : ""));
                    outside = next;
                    leftApp.add(next);
                    continue;
                }
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    public void waitMs(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            for (View root : roots()) frame(root);
            settle();
        }
    }

    /** What drawing a frame does for a view that scrolls on its own (a pager turning a page): its next step. */
    private static void frame(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    // ---- the steps ----

    /** Does one step, then lets the app settle. Throws when the step can't be done. */
    public void step(String line) throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                act(line);
                break;
            } catch (IllegalArgumentException e) {
                // a person waits a moment for what the screen is still loading
                String m = String.valueOf(e.getMessage());
                if (tries >= 100 || !(m.startsWith("no row") || m.equals("not shown") || m.startsWith("no view shows"))) throw e;
                waitMs(50);
            }
        }
        settle();
    }

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": click(find(id(w[1]))); break;
            case "text": click(findText(line.substring(5).trim())); break;
            case "type": java.util.Objects.requireNonNull(edit("-".equals(w[1]) ? roots().get(roots().size() - 1) : find(id(w[1]))), "no field").setText(w.length > 2 ? w[2] : ""); break;
            case "enter": { TextView t = (TextView) find(id(w[1])); t.onEditorAction(t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); break; }
            case "grant": Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + w[1]); break;
            case "pick": pick(new File(line.substring(5).trim())); break;
            case "row": {
                String[] r = w[2].split("\\s+");
                row(find(id(w[1])), Integer.parseInt(r[0]), r.length > 1 ? id(r[1]) : 0);
                break;
            }
            case "dialog": dialog(line.substring(7).trim()); break;
            case "back": back(); break;
            case "wait": waitMs(Long.parseLong(w[1])); break;
            case "wechat": wechat(w[1]); break;
            case "link": fromOutside(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(w[1]))); break;
            case "open": fromOutside(extras(new Intent().setClassName(RuntimeEnvironment.getApplication(), w[1]), w.length > 2 ? w[2] : "")); break;
            case "scroll": {
                String[] r = line.substring(7).trim().split("\\s+(?=-?\\d+$)");
                View v = top().getResources().getIdentifier(r[0], "id", top().getPackageName()) != 0 ? find(id(r[0])) : findText(r[0]);
                if (r.length > 1) turn(v, Integer.parseInt(r[1]));
                else toEnd(v);
                break;
            }
            default: throw new IllegalArgumentException("unknown step");
        }
    }

    /** An intent sent from outside the app (`am start`): the system finds the Activity for it and starts it. */
    private void fromOutside(Intent intent) throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo to = app.getPackageManager().resolveActivity(intent, 0);
            if (to == null) throw new IllegalArgumentException("no Activity takes " + intent.getData());
            intent.setClassName(app, to.activityInfo.name);
        }
        launch(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Extras written "k=v;k2=int:3;k3=bool:true" (plain values are strings; also long:). */
    public static Intent extras(Intent intent, String spec) {
        for (String kv : spec.split(";")) {
            int eq = kv.indexOf('=');
            if (eq < 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1);
            if (v.startsWith("int:")) intent.putExtra(k, Integer.parseInt(v.substring(4)));
            else if (v.startsWith("long:")) intent.putExtra(k, Long.parseLong(v.substring(5)));
            else if (v.startsWith("bool:")) intent.putExtra(k, Boolean.parseBoolean(v.substring(5)));
            else intent.putExtra(k, v);
        }
        return intent;
    }

    /**
     * WeChat's answer to the app's sign-in request (SendAuth): the user approved and WeChat hands back the code, or
     * cancelled. WeChat sends it through the SDK's channel to the app's WXEntryActivity.
     */
    private static void wechat(String code) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        boolean cancel = code.equals("cancel");
        resp.errCode = cancel ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = cancel ? null : code;
        resp.state = "wechat_login";
        android.os.Bundle b = new android.os.Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.peldetec.shop.wxapi.WXEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = b;
        if (!MMessageActV2.send(app, args)) throw new IllegalStateException("WeChat's answer was not sent");
    }

    /**
     * The back key, to the top window: the top Activity's last dialog, else its own views (where a popup takes it
     * first), else the Activity.
     */
    private void back() {
        Activity a = top();
        View own = a.getWindow().getDecorView(), window = own;
        for (View root : roots()) {
            if (root != own && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token == token(a)) window = root;
        }
        boolean taken = false;
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
            taken = window != own ? window.dispatchKeyEvent(key) : a.getWindow().superDispatchKeyEvent(key);
        }
        if (!taken) a.onBackPressed();
    }

    /** The Activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private int id(String name) {
        Activity a = top();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /**
     * A person's tap: down and up at the middle of the view, on the window that shows it. A view scrolled out of its
     * window's sight is tapped as after scrolling it in.
     */
    private static void click(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) {
            if (v.isEnabled()) v.performClick();
            return;
        }
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        // no click for what a finger can't press: a disabled view or one with no area
        if (!(root.dispatchTouchEvent(down) & root.dispatchTouchEvent(up)) && v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0) v.performClick();
        down.recycle();
        up.recycle();
    }

    private View find(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withId(roots.get(i), id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("not shown");
    }

    /** Whether the view lies across its window, not on a pager's page beside the one shown. */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] < v.getRootView().getWidth() && at[0] + Math.max(v.getWidth(), 1) > 0;
    }

    /** The first view with the id that is on the screen (a list holds many views of one id). */
    private static View withId(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id && onScreen(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withId(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view shows " + text);
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof NumberPicker) return text.equals(wheelValue((NumberPicker) v)) && onScreen(v) ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return v instanceof TextView && text.contentEquals(((TextView) v).getText()) && onScreen(v) ? v : null;
    }

    /** The field itself, or the first one inside a view made of several (a code box). */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** What a gallery app hands back for the request that left the app: the picture's Uri. */
    private void pick(File picture) {
        if (outside == null || !picture.isFile()) throw new IllegalArgumentException("nothing asked for a picture, or no " + picture);
        Shadows.shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        outside = null;
    }

    private static void row(View list, int n, int child) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("no row " + n);
            (child == 0 ? h.itemView : h.itemView.findViewById(child)).performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
        }
    }

    /** A finger's drag up on the list until it shows its end, then once more (the pull that asks for the next page). */
    private void toEnd(View list) throws Exception {
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) drag(list, -list.getHeight() / 2f);
        drag(list, -list.getHeight() / 2f);
    }

    /** A finger's drag on a picker wheel by n items (it shows three; n < 0 turns it back). */
    private void turn(View wheel, int n) throws Exception {
        drag(wheel, -n * wheel.getHeight() / 3f);
    }

    /**
     * A finger's drag from the middle of the view, on the window that shows it: down, a first move past the touch slop
     * (the drag starts), then dy in even steps, held still a second (no fling) and up.
     */
    private void drag(View v, float dy) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        float start = y + Math.signum(dy) * (android.view.ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1);
        int step = Math.round(dy / 20);
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 23; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 23 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float to = i == 0 ? y : start + step * Math.min(i - 1, 20);
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20L * i + (i > 21 ? 1000 : 0), action, x, to, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        waitMs(300);
    }

    private void dialog(String which) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || !d.getWindow().getDecorView().isShown()) {
            click(findText(which));
            return;
        }
        int button = which.equals("positive") ? -1 : which.equals("negative") ? -2 : which.equals("neutral") ? -3 : 0;
        if (button != 0) {
            Button b = (Button) d.getClass().getMethod("getButton", int.class).invoke(d, button);
            b.performClick();
        } else {
            View v = withText(d.getWindow().getDecorView(), which);
            if (v == null) throw new IllegalArgumentException("dialog shows no " + which);
            click(v);
        }
    }

    // ---- what the screen shows ----

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>();
            for (View v : (List<View>) f.get(global)) if (v.isShown()) views.add(v);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows now: the top Activity, its visible texts (id: text) and a new toast; with a screenshot. */
    public String report(String step) throws Exception {
        settle();
        StringBuilder sb = new StringBuilder("== ").append(step).append('\n');
        sb.append("top: ").append(stack.isEmpty() ? "(none: the app closed)" : top().getClass().getName()).append('\n');
        List<View> roots = roots();
        for (View root : roots) texts(root, sb);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (out != null) sb.append("screenshot: ").append(screenshot(roots)).append('\n');
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof NumberPicker) {
            sb.append("  wheel: ").append(wheelValue((NumberPicker) v)).append('\n');
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String id = v.getId() > 0 ? idName(v) : "";
            if (t.length() > 0) sb.append("  ").append(id).append(v instanceof EditText ? "[" + t + "]" : t).append('\n');
        }
    }

    /** What a picker wheel shows in its middle. */
    private static String wheelValue(NumberPicker wheel) {
        String[] names = wheel.getDisplayedValues();
        return names != null ? names[wheel.getValue() - wheel.getMinValue()] : String.valueOf(wheel.getValue());
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId()) + ": ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String screenshot(List<View> roots) throws Exception {
        if (roots.isEmpty()) return "(nothing shown)";
        View base = roots.get(0);
        for (View v : roots) if (v.getWidth() * v.getHeight() > base.getWidth() * base.getHeight()) base = v;
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> order = new ArrayList<>(roots);
        order.remove(base);
        order.add(0, base);
        for (View v : order) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            int save = canvas.save();
            canvas.translate((w - v.getWidth()) / 2f, v == base ? 0 : (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        File png = new File(out, String.format("step-%02d.png", shot++));
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return png.getPath();
    }
}
