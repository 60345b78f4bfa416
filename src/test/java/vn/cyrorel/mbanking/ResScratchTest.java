package vn.cyrorel.mbanking;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

// Scratch check of the resource helper (deleted after use): inflates every layout.
@RunWith(RobolectricTestRunner.class)
public class ResScratchTest {
    @Test
    public void inflatesEveryLayout() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        StringBuilder out = new StringBuilder();
        int ok = 0, bad = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            try {
                inflater.inflate(id, new FrameLayout(ctx), false);
                ok++;
            } catch (Throwable e) {
                bad++;
                Throwable c = e;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                out.append(f.getName()).append("\t").append(e.toString().replace('\n', ' ')).append("\t| ")
                        .append(c.toString().replace('\n', ' ')).append('\n');
            }
        }
        try (FileWriter w = new FileWriter("/tmp/res_scratch_inflate.txt")) {
            w.write("ok " + ok + " bad " + bad + "\n" + out);
        }
    }
}
