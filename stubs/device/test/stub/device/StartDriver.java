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

/**
 * Stands in for the device and the user's finger: starts the manifest's Application and launcher activity
 * under Robolectric, with the bank stand-in on loopback, and takes steps from the files named by the system
 * property {@code steps} (several, comma-separated, run one after another in the same app), one a line:
 * {@code tap <id|"text">}, {@code type <id> <text>}, {@code back}, {@code wait <ms>}, {@code shot <file.png>}.
 * After each step it prints the foreground activity, any dialog or toast, and each visible text with its view id.
 * Run: {@code mvn -q test -Dtest=StartDriver -Dsteps=stubs/device/steps/issue3-activate.steps}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) {
            throw new IllegalArgumentException("give the steps file: -Dsteps=path");
        }
        try (BankServer bank = BankServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // the Firebase app a device gets from its google-services configuration
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("test-api-key")
                    .setProjectId("test-project")
                    .build());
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
                click(find(line.substring(4).trim()));
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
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
            case "shot":
                shot(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Lets the app's threads and the main looper run for ms of its clock, following activity starts and finishes. */
    private void settle(long ms) throws Exception {
        for (long passed = 0; passed <= ms; passed += 100) {
            Thread.sleep(30);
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
            stack.peek().pause().stop();
            open(next);
        }
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            stack.peek().restart().resume();
            giveResult(done);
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
        } catch (ClassNotFoundException e) {
            System.out.println("  ! no such activity: " + intent.getComponent().getClassName());
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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

    /** Scrolls the lists on screen, row by row, until one shows the text (the finger scrolls to it). */
    private View scrollTo(View root, String text) {
        List<AbsListView> lists = new ArrayList<>();
        lists(root, lists);
        for (AbsListView list : lists) {
            for (int position = 0; position < list.getCount(); position++) {
                list.setSelection(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                View found = findText(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void lists(View view, List<AbsListView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof AbsListView) {
            lists.add((AbsListView) view);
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

    /** Taps like a finger: the innermost view under it that takes clicks, else the list row it stands in, else itself. */
    private void click(View view) {
        for (View v = view; v != null; ) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        view.performClick();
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
