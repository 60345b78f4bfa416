/*
 * Builds the list of camera quirks for the running device once, at class load, using its model,
 * manufacturer, brand and SDK level, and freezes the list in one Quirks object. Each quirk is
 * added only when its static model list or its own load check matches. get and getAll read that
 * shared object, so the set stays fixed after startup.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RequiresApi(21)
public class DeviceQuirks {

    @NonNull
    private static final Quirks QUIRKS;

    static {
        List<Quirk> quirks = new ArrayList<>();

        String model = Build.MODEL;
        // Requires a listed model, the exact manufacturer string Google, and API level 26 or
        // later.
        if (ImageCapturePixelHDRPlusQuirk.BUILD_MODELS.contains(model) && "Google".equals(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            quirks.add(new ImageCapturePixelHDRPlusQuirk());
        }
        if (ExtraCroppingQuirk.load()) {
            quirks.add(new ExtraCroppingQuirk());
        }
        // Runs the device check only; no quirk is added for it
        boolean aspectRatioQuirkValue = Nexus4AndroidLTargetAspectRatioQuirk.load();
        "GOOGLE".equalsIgnoreCase(Build.BRAND);
        if (ExcludedSupportedSizesQuirk.load()) {
            quirks.add(new ExcludedSupportedSizesQuirk());
        }
        List<String> crashModels = CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.AFFECTED_MODELS;
        Locale locale = Locale.US;
        // Upper-cases the model with the fixed US locale so that the comparison does not change
        // with the device language.
        if (CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.AFFECTED_MODELS.contains(model.toUpperCase(locale))) {
            quirks.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }
        if (PreviewPixelHDRnetQuirk.load()) {
            quirks.add(new PreviewPixelHDRnetQuirk());
        }
        // Case-insensitive manufacturer check, combined with any model whose upper-cased name
        // starts with SM-A716.
        if ("SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(locale))
                && model.toUpperCase(locale).startsWith("SM-A716")) {
            quirks.add(new StillCaptureFlashStopRepeatingQuirk());
        }
        if (ExtraSupportedSurfaceCombinationsQuirk.load()) {
            quirks.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }
        if (FlashAvailabilityBufferUnderflowQuirk.load()) {
            quirks.add(new FlashAvailabilityBufferUnderflowQuirk());
        }
        if (RepeatingStreamConstraintForVideoRecordingQuirk.isHuaweiMate9()) {
            quirks.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }
        // This list is matched against the lower-cased model, unlike the upper-cased check above.
        if (TorchIsClosedAfterImageCapturingQuirk.BUILD_MODELS.contains(model.toLowerCase(locale))) {
            quirks.add(new TorchIsClosedAfterImageCapturingQuirk());
        }
        if (ZslDisablerQuirk.load()) {
            quirks.add(new ZslDisablerQuirk());
        }
        if (ExtraSupportedOutputSizeQuirk.load()) {
            quirks.add(new ExtraSupportedOutputSizeQuirk());
        }
        if (InvalidVideoProfilesQuirk.load()) {
            quirks.add(new InvalidVideoProfilesQuirk());
        }
        if (SmallDisplaySizeQuirk.load()) {
            quirks.add(new SmallDisplaySizeQuirk());
        }
        QUIRKS = new Quirks(quirks);
    }

    /**
     * Only static access; no instances are created.
     */
    private DeviceQuirks() {
    }

    /**
     * Gets the quirk.
     *
     * @return the quirk, or null if it does not exist.
     */
    @Nullable
    public static <T extends Quirk> T get(@NonNull Class<T> quirk) {
        // Looks up the quirk of the given class in the list built at class load, and returns null
        // if that quirk did not apply.
        return QUIRKS.get(quirk);
    }

    /**
     * Gets all quirks.
     */
    @NonNull
    public static Quirks getAll() {
        return QUIRKS;
    }
}
