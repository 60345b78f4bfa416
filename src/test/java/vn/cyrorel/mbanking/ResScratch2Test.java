package vn.cyrorel.mbanking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;

// Scratch check of the resource helper (deleted after use): starts every activity of the manifest.
@RunWith(RobolectricTestRunner.class)
public class ResScratch2Test {
    @Test
    public void startsEveryActivity() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
        StringBuilder out = new StringBuilder();
        int ok = 0, bad = 0;
        for (ActivityInfo a : info.activities) {
            String only = System.getProperty("resscratch.only");
            if (only != null && !a.name.contains(only)) continue;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(a.name);
                Robolectric.buildActivity(cls, new Intent()).setup();
                ok++;
            } catch (Throwable e) {
                bad++;
                Throwable c = e;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                out.append(a.name).append("\t").append(c.toString().replace('\n', ' '));
                int n = 0;
                for (StackTraceElement s : c.getStackTrace()) {
                    if (s.getClassName().startsWith("vn.") || s.getClassName().startsWith("com.brarador")
                            || s.getClassName().startsWith("com.ralleza") || s.getClassName().startsWith("com.telviren")
                            || s.getClassName().startsWith("com.zenrador")) {
                        out.append(" @ ").append(s);
                        if (++n == 3) break;
                    }
                }
                out.append('\n');
            }
        }
        try (FileWriter w = new FileWriter("/tmp/res_scratch_activities.txt")) {
            w.write("ok " + ok + " bad " + bad + "\n" + out);
        }
    }
}
