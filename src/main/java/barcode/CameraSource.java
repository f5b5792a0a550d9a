/*
 * Drives either a real camera or, when ImageFileCamera.fromProperty supplies one, an image-file
 * camera, and turns each preview frame into an NV21 Frame for a Vision detector. Builder sets
 * facing, focus mode, requested size and frame rate before build; start then opens the source,
 * taking the supported preview size and fps range nearest to the requests, and registers a frame
 * callback. Each callback calls processFrame, which posts detection to a dedicated HandlerThread
 * and keeps one frame in flight. cameraLock serialises start, stop and release over the shared
 * camera and thread fields.
 */
package barcode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import camera.ImageFileCamera;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera preview on a surface and hands its frames, one at a time, to a detector on a
 * background thread. Frames that arrive while the detector is still busy are dropped.
 */
public class CameraSource {

    private static final String TAG = "CameraSource";

    /**
     * Held by start, stop and release so the camera, file camera and handler fields are never
     * swapped while another of them runs.
     */
    private final Object cameraLock = new Object();
    private final Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private String focusMode;
    /**
     * Requested values are targets only: createCamera takes the nearest supported size and fps
     * range, while the file camera gets requestedFps directly.
     */
    private int requestedPreviewWidth = 1024;
    private int requestedPreviewHeight = 768;
    private float requestedFps = 30.0f;

    private Camera camera;
    private ImageFileCamera fileCamera;
    /**
     * Set by start or createCamera and read by processFrame; stop does not clear it.
     */
    private Size previewSize;
    private HandlerThread processingThread;
    private Handler processingHandler;
    /**
     * Set in processFrame and cleared on the processing thread, hence volatile; while it is true
     * every new frame is dropped.
     */
    private volatile boolean processing;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Opens the camera, shows its preview on the holder's surface and starts feeding the detector.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // A second start without a stop returns at once and keeps the running source.
            if (camera != null || fileCamera != null) {
                return this;
            }
            // Without a camera device the frames may come from an image file (camera.ImageFileCamera).
            fileCamera = ImageFileCamera.fromProperty();
            if (fileCamera == null) {
                camera = createCamera();
                camera.setPreviewDisplay(surfaceHolder);
            } else {
                previewSize = new Size(fileCamera.getWidth(), fileCamera.getHeight());
            }
            // The processing thread exists before either frame callback is registered, so the
            // first frames already find a handler.
            processingThread = new HandlerThread("CameraSource-detector");
            processingThread.start();
            processingHandler = new Handler(processingThread.getLooper());
            if (fileCamera != null) {
                fileCamera.startPreview(new ImageFileCamera.FrameCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data) {
                        processFrame(data);
                    }
                }, requestedFps);
                return this;
            }
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    processFrame(data);
                }
            });
            camera.startPreview();
        }
        return this;
    }

    /**
     * Stops the preview and frees the camera; start can be called again afterwards.
     */
    public void stop() {
        synchronized (cameraLock) {
            if (fileCamera != null) {
                fileCamera.stopPreview();
                fileCamera = null;
            }
            if (processingThread != null) {
                // quitSafely lets detections already due run, then ends the loop; nulling the
                // handler makes later processFrame calls drop their frames.
                processingThread.quitSafely();
                processingThread = null;
                processingHandler = null;
            }
            if (camera != null) {
                camera.stopPreview();
                // The callback is removed before release so no frame arrives from a released
                // camera.
                camera.setPreviewCallback(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException e) {
                    // A failure here is only logged, so the camera is still released.
                    Log.e(TAG, "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops the camera and releases the detector.
     */
    public void release() {
        synchronized (cameraLock) {
            // Java monitors are reentrant, so stop takes cameraLock again without blocking; the
            // detector is released only after the camera is stopped.
            stop();
            detector.release();
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    private void processFrame(final byte[] data) {
        // Fields are copied to locals so a stop on another thread between the check and the post
        // cannot leave a null here.
        final Handler handler = processingHandler;
        final Size size = previewSize;
        // At 30 fps a frame comes every 33 ms, so a detector taking 100 ms sees about one frame in
        // three and the rest are dropped here.
        if (handler == null || size == null || processing) {
            return;
        }
        processing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Frame frame = new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(data), size.getWidth(), size.getHeight(), ImageFormat.NV21)
                            .build();
                    detector.receiveFrame(frame);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Exception thrown from receiver.", e);
                } finally {
                    processing = false;
                }
            }
        });
    }

    private Camera createCamera() throws IOException {
        int cameraId = getIdForFacing(facing);
        // -1 means no camera faces the requested way, which start reports to its caller as an
        // IOException.
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        // size is null only when the device lists no preview sizes; then the camera's current size
        // is kept and recorded.
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewSize = new Size(size.width, size.height);
        } else {
            Camera.Size current = parameters.getPreviewSize();
            previewSize = new Size(current.width, current.height);
        }
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // An unset or unsupported focus mode leaves the camera's default; only the unsupported
        // case is logged.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        } else if (focusMode != null) {
            Log.i(TAG, "Camera focus mode: " + focusMode + " is not supported on this device.");
        }
        camera.setParameters(parameters);
        return camera;
    }

    private static int getIdForFacing(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /** The supported preview size nearest to the requested one. */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Sum of width and height gaps: for 1024x768, 1280x720 scores 304 and 960x720
                // scores 112, so 960x720 is chosen; on a tie the earlier size stays.
                int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
                if (diff < minDiff) {
                    best = size;
                    minDiff = diff;
                }
            }
        }
        return best;
    }

    /** The supported fps range (in fps * 1000) nearest to the requested frame rate. */
    private int[] closestFpsRange(List<int[]> ranges) {
        // Ranges are in thousandths of fps, so 30 fps becomes 30000; [15000, 30000] scores 15000
        // while [30000, 30000] scores 0 and wins.
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] range : ranges) {
                int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                        + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                if (diff < minDiff) {
                    best = range;
                    minDiff = diff;
                }
            }
        }
        return best;
    }

    public static class Builder {
        private final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            cameraSource = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            if ((facing != Camera.CameraInfo.CAMERA_FACING_BACK) && (facing != Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            cameraSource.facing = facing;
            return this;
        }

        /**
         * Not checked here; createCamera compares it against the supported modes when the camera
         * opens.
         */
        public Builder setFocusMode(String mode) {
            cameraSource.focusMode = mode;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if ((width <= 0) || (height <= 0)) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            cameraSource.requestedFps = fps;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build still change it.
         */
        public CameraSource build() {
            return cameraSource;
        }
    }
}
