/*
 * Hosts a camera preview whose single SurfaceView child fills this view; a CameraSource is started
 * on that surface only when a start has been requested and the surface exists. start and
 * startWithOverlay record the source and the request, while surface creation and onLayout both
 * call startIfReady, so whichever comes last starts the camera. An optional GraphicOverlay gets
 * the preview size matched to the screen orientation and is cleared on each start.
 */
package es.valrelor.portalonce.presentation.scanner.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import barcode.CameraSource;

import java.io.IOException;

/**
 * Preview the camera image in the screen.
 */
public class CameraSourcePreview extends ViewGroup {

    private final Context context;
    private final SurfaceView surfaceView;
    /**
     * Set by start when a source is given and cleared only after the camera has started, so a
     * start that throws is retried on the next surface creation or layout.
     */
    private boolean startRequested;
    /**
     * Follows the surface lifecycle; a destroyed surface clears this flag but does not stop the
     * camera.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    /**
     * Null unless startWithOverlay set it; once set it stays for later start calls.
     */
    private GraphicOverlay graphicOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceAvailable = false;
        this.surfaceView = new SurfaceView(context);
        // Registering the callback here lets surfaceAvailable follow the surface from its first
        // creation.
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(this.surfaceView);
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            CameraSourcePreview.this.surfaceAvailable = true;
            try {
                // IOException cannot pass out of this callback, so both failures are only logged,
                // and startRequested stays set for a later retry.
                startIfReady();
            } catch (SecurityException se) {
                Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            CameraSourcePreview.this.surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
            // ignore!
        }
    }

    /**
     * Starts the camera source and surface of the viewer.
     */
    private void startIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (this.graphicOverlay != null) {
                Size size = this.cameraSource.getPreviewSize();
                // Example: a 1280x720 preview gives min 720 and max 1280, so the overlay gets
                // 720x1280 in portrait and 1280x720 in landscape.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    // Swap width and height sizes when in portrait, since it will be rotated by
                    // 90 degrees
                    this.graphicOverlay.setCameraInfo(min, max, this.cameraSource.getCameraFacing());
                } else {
                    this.graphicOverlay.setCameraInfo(max, min, this.cameraSource.getCameraFacing());
                }
                this.graphicOverlay.clear();
            }
            startRequested = false;
        }
    }

    public void start(CameraSource source) throws IOException, SecurityException {
        if (source == null) {
            // With null, the previous source is stopped and its reference then cleared below
            // without release being called on it.
            stop();
        }
        this.cameraSource = source;
        if (this.cameraSource != null) {
            this.startRequested = true;
            startIfReady();
        }
    }

    public void startWithOverlay(CameraSource cameraSource, GraphicOverlay graphicOverlay) throws IOException, SecurityException {
        // The overlay is stored before start so that startIfReady already sees it in the same
        // call.
        this.graphicOverlay = graphicOverlay;
        start(cameraSource);
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            // Clearing the reference makes later stop and release calls do nothing until start
            // supplies a new source.
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = 320;
        int height = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height sizes when in portrait, since it will be rotated 90 degrees
        if (isPortraitMode()) {
            int tmp = width;
            // noinspection SuspiciousNameCombination
            width = height;
            height = tmp;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Loops each child (Tipically only the surface view)
        for (int i = 0; i < getChildCount(); ++i) {
            // Every child gets the full bounds of this view.
            getChildAt(i).layout(0, 0, layoutWidth, layoutHeight);
        }

        try {
            // Layout is the second trigger: if the surface and a pending request already exist,
            // the camera starts here.
            startIfReady();
        } catch (SecurityException se) {
            Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    private boolean isPortraitMode() {
        int orientation = this.context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        // Orientations other than landscape and portrait, such as an undefined one, are treated as
        // landscape.
        Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
        return false;
    }
}
