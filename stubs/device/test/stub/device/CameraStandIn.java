/*
 * Stands in for the phone's camera behind CameraX (a device; Robolectric has none): what is in front of it is the
 * picture the steps show ({@link #show}, the driver's {@code camera <file>} step). Bound use cases see it: a still
 * (ImageCapture, to a file or in memory) is that picture, and each {@link #frame()} hands it to the analyzers of
 * the bound ImageAnalysis use cases of the started owner last bound. Registered as Robolectric shadows of CameraX's
 * provider and use cases in robolectric.properties.
 */
package stub.device;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;
import android.os.SystemClock;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

public final class CameraStandIn {
    private static Bitmap scene = blank();
    private static final List<Object[]> bound = new ArrayList<>(); // {LifecycleOwner, UseCase}

    private CameraStandIn() {
    }

    /** Holds this picture in front of the camera. */
    public static synchronized void show(Bitmap picture) {
        scene = picture;
    }

    /**
     * One frame of the scene to each analyzer of the owner the camera serves: as in CameraX, one at a time, the last
     * bound of those started (a screen another test left open sees nothing).
     */
    public static void frame() {
        List<Object[]> now = new ArrayList<>();
        synchronized (CameraStandIn.class) {
            bound.removeIf(b -> ((LifecycleOwner) b[0]).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED);
            Object active = null;
            for (Object[] b : bound) {
                if (((LifecycleOwner) b[0]).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    active = b[0];
                }
            }
            for (Object[] b : bound) {
                if (b[0] == active) {
                    now.add(b);
                }
            }
        }
        for (Object[] b : now) {
            if (b[1] instanceof ImageAnalysis) {
                AnalysisShadow analysis = org.robolectric.shadow.api.Shadow.extract(b[1]);
                if (analysis.analyzer != null) {
                    ImageAnalysis.Analyzer analyzer = analysis.analyzer;
                    Frame frame = new Frame(picture());
                    analysis.executor.execute(() -> analyzer.analyze(frame));
                }
            }
        }
    }

    private static synchronized Bitmap picture() {
        return scene.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static Bitmap blank() {
        Bitmap dark = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        dark.eraseColor(0xFF202020);
        return dark;
    }

    /** The app's camera provider: its future is ready at once; binding records the use cases with their owner. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ProviderShadow {
        private static ProcessCameraProvider provider;

        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
            if (provider == null) {
                provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                        ReflectionHelpers.ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl()));
            }
            return Futures.immediateFuture(provider);
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class BindingShadow {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            synchronized (CameraStandIn.class) {
                for (UseCase useCase : useCases) {
                    if (useCase != null) {
                        bound.add(new Object[] {owner, useCase});
                    }
                }
            }
            return camera();
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
            return bindToLifecycle(owner, selector, group.getUseCases().toArray(new UseCase[0]));
        }

        @Implementation
        protected void unbind(UseCase... useCases) {
            synchronized (CameraStandIn.class) {
                for (UseCase useCase : useCases) {
                    bound.removeIf(b -> b[1] == useCase);
                }
            }
        }

        @Implementation
        protected void unbindAll() {
            synchronized (CameraStandIn.class) {
                bound.clear();
            }
        }

        @Implementation
        protected boolean isBound(UseCase useCase) {
            synchronized (CameraStandIn.class) {
                return bound.stream().anyMatch(b -> b[1] == useCase);
            }
        }

        /** The bound camera: its controls (zoom, torch, focus) take effect at once. */
        private static Camera camera() {
            CameraControl control = (CameraControl) Proxy.newProxyInstance(CameraControl.class.getClassLoader(),
                    new Class<?>[] {CameraControl.class}, (proxy, method, args) -> Futures.immediateFuture(null));
            // Every method but getCameraControl answers null here, getCameraInfo included, which
            // CameraX's Camera never returns null.
            return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[] {Camera.class},
                    (proxy, method, args) -> "getCameraControl".equals(method.getName()) ? control : null);
        }
    }

    /** A still is the picture in front of the camera. */
    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class CaptureShadow {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            Frame still = new Frame(picture());
            executor.execute(() -> callback.onCaptureSuccess(still));
        }

        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            Bitmap still = picture();
            try (FileOutputStream out = new FileOutputStream(options.getFile())) {
                still.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new androidx.camera.core.ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
                return;
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
        }
    }

    /** The analyzer the app sets, fed by {@link #frame()}. */
    @Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
    public static class AnalysisShadow {
        private Executor executor;
        private ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        @Implementation
        protected void clearAnalyzer() {
            analyzer = null;
        }
    }

    /**
     * The phone's file descriptors, duplicated (Robolectric's libcore leaves dup native, answering null): a screen
     * reading the still back (e.g. its EXIF through a descriptor) gets the same descriptor.
     */
    @Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
    public static class DescriptorShadow extends org.robolectric.shadows.ShadowLinux {
        @Implementation
        protected java.io.FileDescriptor dup(java.io.FileDescriptor fd) {
            // The same descriptor comes back, not a new one as from a real dup, so closing either
            // closes both.
            return fd;
        }
    }

    /** A frame or still of the scene, upright (rotation 0). */
    static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private Rect crop;

        Frame(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        /**
         * Does nothing: frames keep coming whether or not the analyzer closes them, while CameraX
         * holds back the next frame until this one is closed.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            // CameraX gives analysis frames in YUV_420_888 by default and in-memory stills as
            // JPEG, not this format.
            return ImageFormat.FLEX_RGBA_8888;
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            // No planes, where CameraX images always carry them; the pixels are only reachable
            // through toBitmap.
            return new PlaneProxy[0];
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return null;
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public void populateExifData(ExifData.Builder builder) {
        }
    }
}
