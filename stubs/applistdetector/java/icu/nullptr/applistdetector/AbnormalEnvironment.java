/*
 * Stand-in for the ApplistDetector library (package icu.nullptr.applistdetector, a root and
 * installed-app detector, not served by Maven Central): the abnormal-environment detector's
 * collecting step.
 */
package icu.nullptr.applistdetector;

import android.util.Pair;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public class AbnormalEnvironment {

    /**
     * Adds the finding's name to the collection and keeps its result as the latest one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(AtomicReference result, Collection names, Pair finding) {
        if (finding == null) {
            return;
        }
        if (names != null && finding.first != null) {
            names.add(finding.first);
        }
        if (finding.second != null) {
            result.set(finding.second);
        }
    }
}
