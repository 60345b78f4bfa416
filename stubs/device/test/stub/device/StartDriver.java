/*
 * Stands in for the device and the user's finger: starts the manifest's Application and launcher activity
 * under Robolectric, with the bank stand-in on loopback, and takes steps from the files named by the system
 * property {@code steps} (several, comma-separated, run one after another in the same app), one a line:
 * {@code tap <id|"text">}, {@code type <id> <text>}, {@code back}, {@code wait <ms>}, {@code ime <id> [done|search|go|next|send]}, {@code turn <rows>}, {@code shot <file.png>}, {@code pick <file>}, {@code finger}, {@code camera <file> [front|rear|glare]}, {@code chip <file>},
 * {@code touch <id|"text">} (a touch at the view's place on the screen), {@code check} (each shown view's size and place).
 * After each step it prints the foreground activity, any dialog or toast, and each visible text with its view id.
 * Run: {@code mvn -q test -Dtest=StartDriver -Dsteps=stubs/device/steps/activate.steps}
 */
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.bank.BankServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        run(System.getProperty("steps"));
    }

    /** Starts the app and takes the steps of these files (comma-separated). */
    protected void run(String steps) throws Exception {
        if (steps == null) {
            throw new IllegalArgumentException("give the steps file: -Dsteps=path");
        }
        try (BankServer bank = BankServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // the Firebase app a device gets from its google-services configuration (fresh, as for a new start)
            FirebaseApp.clearInstancesForTest();
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("test-api-key")
                    .setProjectId("test-project")
                    .build());
            // ML Kit, which the device starts with the app by its manifest's init provider (Robolectric starts none)
            com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app); // what its init provider does
            // the phone's NFC reader, switched on (the chip ID card steps ask for it)
            org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
            shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
            shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
            // its storage, mounted (where screens keep photos they take or pick)
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            // its id (every phone has one; the bank tells a new phone from the bound one by it)
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "driver-phone");
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch);
            settle(500);
            report("start");
            List<String> lines = new ArrayList<>();
            for (String file : steps.split(",")) {
                lines.addAll(Files.readAllLines(Paths.get(file.trim()), StandardCharsets.UTF_8));
            }
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(line);
                settle(300);
                report(line);
            }
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                click(find(line.substring(4).trim()), line.substring(4).trim());
                break;
            case "type": // as a finger on the field: it takes focus, then the text
                EditText typed = (EditText) find(words[1]);
                typed.requestFocus();
                typed.setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                break;
            case "turn": // a flick on the wheel picker on screen: it moves on by this many rows (back, if negative)
                android.widget.NumberPicker wheel = wheel(window());
                if (wheel == null) {
                    throw new IllegalArgumentException("no wheel on screen");
                }
                int rows = wheel.getMaxValue() - wheel.getMinValue() + 1;
                wheel.setValue(wheel.getMinValue() + Math.floorMod(wheel.getValue() - wheel.getMinValue() + Integer.parseInt(words[1]), rows));
                break;
            case "ime": // the keyboard's action key in this field: done, search, go, next or send (default: the field's own, else done)
                TextView field = (TextView) find(words[1]);
                int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
                if (words.length > 2) {
                    action = Arrays.asList("", "", "go", "search", "send", "next", "done").indexOf(words[2]);
                } else if (action <= android.view.inputmethod.EditorInfo.IME_ACTION_NONE) {
                    action = android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
                }
                field.onEditorAction(action);
                break;
            case "shot":
                shot(words[1]);
                break;
            case "touch": // the finger at the view's place on the screen: what lies on top there takes it
                touch(find(line.substring(6).trim()), line.substring(6).trim());
                break;
            case "check":
                check();
                break;
            case "pick":
                pick(line.substring(5).trim());
                break;
            case "camera": // the user holds this picture in front of the phone's camera
                CameraStandIn.show(android.graphics.BitmapFactory.decodeFile(words[1]));
                CardDetectorStandIn.side(words.length > 2 ? words[2] : null); // the ID card's side it shows, if it is one
                break;
            case "chip": // the user holds the ID card with this chip (ChipStandIn's chip file) to the phone's NFC reader
                if (!ChipStandIn.hold(ChipStandIn.card(words[1]))) {
                    System.out.println("  ! no screen is reading NFC");
                }
                break;
            case "finger": // the user touches the fingerprint sensor with the enrolled finger
                fingerprint(top()).authenticationSucceeds();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * {@code pick <file>}: the user picks the file in the gallery or file app that the foreground activity opened
     * for a result (ACTION_GET_CONTENT, ACTION_PICK, or a chooser of them); it comes back as a file URI.
     */
    private void pick(String file) {
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            String action = asked.intent.getAction();
            if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action) || Intent.ACTION_CHOOSER.equals(action)) {
                shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(new java.io.File(file).getAbsoluteFile())));
                return;
            }
        }
        throw new IllegalStateException("nothing asks for a file to pick");
    }

    /** Lets the app's threads and the main looper run for ms of its clock, following activity starts and finishes. */
    private void settle(long ms) throws Exception {
        for (long passed = 0; passed <= ms; passed += 100) {
            Thread.sleep(30);
            CameraStandIn.frame();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            frame();
        }
    }

    private Bitmap screen;

    /** Draws a frame of the foreground window, as the screen would, so that sliding views (the drawer) move on. */
    private void frame() {
        View root = window();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        if (screen == null || screen.getWidth() != root.getWidth() || screen.getHeight() != root.getHeight()) {
            screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(screen));
    }

    private void follow() {
        allow();
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() == null) {
            System.out.println("  started outside the app: " + next);
        } else if (next != null) {
            Activity from = top();
            ShadowActivity.IntentForResult asked = shadowOf(from).peekNextStartedActivityForResult();
            ActivityController<? extends Activity> below = stack.peek().pause();
            open(next);
            if (asked != null && asked.intent.filterEquals(next)) { // started for a result: it knows its caller
                shadowOf(from).getNextStartedActivityForResult();
                shadowOf(top()).setCallingActivity(from.getComponentName());
            }
            if (!top().isFinishing()) { // as Android does: the one below stops only once the new one shows
                below.stop();
            }
        }
        while (stack.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> finishing = stack.pop().pause();
            Activity done = finishing.get();
            Intent then = shadowOf(done).getNextStartedActivity();
            if (then != null && then.getComponent() != null) {
                finishing.stop().destroy();
                open(then); // started as it finished (e.g. a screen that restarts itself)
            } else if (!top().isFinishing()) { // one that finished under it does not show again
                stack.peek().restart().resume(); // as Android does: the one below (stopped, or only paused if this one finished while created) is in front before the finished one stops
                giveResult(done);
                finishing.stop().destroy();
            } else {
                finishing.stop().destroy();
            }
        }
    }

    /** Hands a finished activity's result to the one that started it for a result. */
    private void giveResult(Activity done) {
        try {
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
    }

    /** The user taps Allow on the permission request the foreground activity makes. */
    private void allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            return;
        }
        answered = asked;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        System.out.println("  allowed: " + String.join(", ", asked.requestedPermissions));
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // PERMISSION_GRANTED is 0
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
            fingerprint(top()).setIsHardwareDetected(true); // the phone's sensor, one finger enrolled
            fingerprint(top()).setDefaultFingerprints(1);
        } catch (ClassNotFoundException e) {
            System.out.println("  ! no such activity: " + intent.getComponent().getClassName());
        }
    }

    private static org.robolectric.shadows.ShadowFingerprintManager fingerprint(Activity activity) {
        return org.robolectric.shadow.api.Shadow.extract(activity.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** The latest dialog, else the newest one still on screen over the foreground activity (a later one closed). */
    private Dialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            return latest;
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** By view id name, or by "text" shown. */
    private View find(String target) {
        View root = window();
        if (target.startsWith("\"")) {
            String text = target.replace("\"", "");
            View found = findText(root, text);
            if (found == null) {
                found = scrollTo(root, text);
            }
            if (found == null) {
                throw new IllegalArgumentException("no view shows " + target);
            }
            return found;
        }
        int id = top().getResources().getIdentifier(target, "id", top().getPackageName());
        View found = id == 0 ? null : root.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("no view with id " + target);
        }
        return found;
    }

    private android.widget.NumberPicker wheel(View view) {
        if (view instanceof android.widget.NumberPicker && view.isShown()) {
            return (android.widget.NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the lists on screen (list and recycler views), row by row, until one shows the text (the finger scrolls to it). */
    private View scrollTo(View root, String text) {
        List<ViewGroup> lists = new ArrayList<>();
        lists(root, lists);
        for (ViewGroup list : lists) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> rows = list instanceof androidx.recyclerview.widget.RecyclerView
                    ? ((androidx.recyclerview.widget.RecyclerView) list).getAdapter() : null;
            int count = list instanceof AbsListView ? ((AbsListView) list).getCount() : rows != null ? rows.getItemCount() : 0;
            for (int position = 0; position < count; position++) {
                if (list instanceof AbsListView) {
                    ((AbsListView) list).setSelection(position);
                } else {
                    ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(position);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                View found = findText(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void lists(View view, List<ViewGroup> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof AbsListView || view instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((ViewGroup) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists(group.getChildAt(i), lists);
            }
        }
    }

    private View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps like a finger: the innermost view under it that takes clicks, else the list row it stands in, else itself.
     * One the app has disabled takes the finger and does nothing, one not shown can't be reached: the tap is refused.
     * One that takes focus in touch mode and has none takes the focus, and not the click (as Android's first tap).
     */
    private void click(View view, String target) {
        if (!view.isShown()) {
            throw new IllegalStateException("view " + target + " is not shown (a finger can't reach it)");
        }
        for (View v = view; v != null; ) {
            if (v.isClickable()) {
                enabled(v, target);
                if (!(v.isFocusableInTouchMode() && !v.isFocused() && v.requestFocus())) {
                    v.performClick();
                }
                return;
            }
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                enabled(list, target);
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        enabled(view, target);
        view.performClick();
    }

    private static void enabled(View view, String target) {
        if (!view.isEnabled()) {
            throw new IllegalStateException("view " + target + " is not enabled (a finger's tap does nothing)");
        }
    }

    /**
     * {@code touch}: a finger down and up at the middle of the view's place on the screen. It fails where the view
     * is 0 px, off the screen, or under another view that takes the touch there.
     */
    private void touch(View view, String target) {
        if (!view.isShown()) {
            throw new IllegalStateException("view " + target + " is not shown (a finger can't reach it)");
        }
        String fault = fault(view, window());
        if (fault != null) {
            throw new IllegalStateException("view " + target + " " + fault);
        }
        int[] at = at(view);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View taker = taker(window(), x, y);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (taker != null && taker != clickable && !within(taker, view)) {
            throw new IllegalStateException("view " + target + " is covered by " + describe(taker));
        }
        enabled(clickable != null ? clickable : view, target);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            window().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The view that takes a touch at (x, y) of the window: the topmost clickable one there, as Android dispatches it. */
    private static View taker(View view, float x, float y) {
        if (!view.isShown() || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View found = taker(child, x + view.getScrollX() - child.getLeft(), y + view.getScrollY() - child.getTop());
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.getParent() instanceof AdapterView ? view : null;
    }

    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@code check}: prints each shown view's size and place on the screen, and fails where a control (one that
     * takes a tap) or a text is 0 px, off the screen (beyond the list or scroll view it scrolls in), shows nothing,
     * is covered by another control, or has its text in the colour of what lies behind it.
     */
    private void check() {
        List<String> faults = new ArrayList<>();
        check(window(), window(), faults);
        if (!faults.isEmpty()) {
            throw new IllegalStateException("on " + top().getClass().getSimpleName() + ":\n" + String.join("\n", faults));
        }
    }

    private void check(View view, View root, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        int[] at = at(view);
        String fault = fault(view, root);
        System.out.println("  " + describe(view) + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]
                + (fault == null ? "" : " ! " + fault));
        if (fault != null) {
            faults.add(describe(view) + " " + fault);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof androidx.drawerlayout.widget.DrawerLayout && behindDrawer((androidx.drawerlayout.widget.DrawerLayout) view, child))) {
                    check(child, root, faults);
                }
            }
        }
    }

    /** The screen under an open drawer: the drawer covers it, and a touch there closes the drawer. */
    private static boolean behindDrawer(androidx.drawerlayout.widget.DrawerLayout drawers, View child) {
        return ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == android.view.Gravity.NO_GRAVITY
                && (drawers.isDrawerVisible(android.view.Gravity.START) || drawers.isDrawerVisible(android.view.Gravity.END));
    }

    /** What keeps a shown control or text from the user: 0 px, off the screen, nothing shown, covered, or the colour of its background. */
    private static String fault(View view, View root) {
        boolean text = view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null);
        if (!text && !view.isClickable() || view instanceof AdapterView && ((AdapterView<?>) view).getCount() == 0
                || view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() == null) {
            return null; // an empty list is 0 px till its rows come
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "is 0 px";
        }
        boolean backdrop = view.getWidth() >= root.getWidth() && view.getHeight() >= root.getHeight(); // the dimmed room around a dialog or sheet
        if (!shows(view) && !backdrop) {
            return "shows no word, picture or shape";
        }
        View place = view; // a view in a list or scroll view is reached by scrolling it: its scroller must be on the screen
        for (View v = view; v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            if (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView || v instanceof AbsListView
                    || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.recyclerview.widget.RecyclerView
                    || v instanceof androidx.viewpager.widget.ViewPager) {
                place = v;
            }
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = at(place);
        if (place.getWidth() > 0 && place.getHeight() > 0 && (!place.getGlobalVisibleRect(shown)
                || shown.width() < Math.min(place.getWidth(), root.getWidth() - at[0]) || at[0] < 0 || at[1] < 0
                || at[0] + place.getWidth() > root.getWidth() || at[1] + place.getHeight() > root.getHeight())) {
            return place == view ? "is off the screen" : "scrolls in " + describe(place) + ", off the screen";
        }
        at = at(view);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        View taker = view.isClickable() && !backdrop && view.getGlobalVisibleRect(shown) && shown.contains(x, y) ? taker(root, x, y) : null;
        if (taker != null && !within(taker, view)) {
            return "is covered by " + describe(taker);
        }
        if (text && ((TextView) view).getText().length() > 0) {
            int colour = ((TextView) view).getCurrentTextColor();
            Integer behind = behind(view);
            if (behind != null && android.graphics.Color.alpha(colour) > 0 && Math.abs(luminance(colour) - luminance(behind)) < 0.1) {
                return String.format("has its text in the colour of its background (#%08X on #%08X)", colour, behind);
            }
        }
        return null;
    }

    /** The view's place in its window: its box as laid out and moved, whatever it is turned or scaled by. */
    private static int[] at(View view) {
        int[] at = new int[2];
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            at[0] += v.getLeft() + (int) v.getTranslationX() - (v == view ? 0 : v.getScrollX());
            at[1] += v.getTop() + (int) v.getTranslationY() - (v == view ? 0 : v.getScrollY());
        }
        return at;
    }

    private static boolean shows(View view) {
        if (view.getBackground() != null || view instanceof TextView && (((TextView) view).getText().length() > 0
                || Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull))
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.isShown() && child.getWidth() > 0 && child.getHeight() > 0 && shows(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The colour of the nearest plain background under the view (its own or an enclosing one's), if one is known. */
    private static Integer behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable background = v.getBackground();
            if (background instanceof android.graphics.drawable.ColorDrawable && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) background).getColor()) == 255) {
                return ((android.graphics.drawable.ColorDrawable) background).getColor();
            }
            if (background instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) background).getColor() != null) {
                return ((android.graphics.drawable.GradientDrawable) background).getColor().getDefaultColor();
            }
            if (background != null) { // a picture or a shape of many colours: not known
                return null;
            }
        }
        return null;
    }

    private static double luminance(int colour) {
        return (0.299 * android.graphics.Color.red(colour) + 0.587 * android.graphics.Color.green(colour) + 0.114 * android.graphics.Color.blue(colour)) / 255;
    }

    private static String describe(View view) {
        return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : "#" + name(view));
    }

    private void shot(String file) throws Exception {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private void report(String step) {
        System.out.println("> " + step);
        System.out.println("  activity: " + top().getClass().getName());
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog: " + dialog.getClass().getName());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + toast);
            lastToast = toast;
        }
        texts(window(), "  ");
    }

    private void texts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : name(view);
            System.out.println(indent + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof android.webkit.WebView) { // a page shows what was loaded into it: its data, else its url
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view);
            String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : web.getLastLoadedUrl();
            if (page != null) {
                System.out.println(indent + name(view) + " (page): " + page.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
