// Stand-in for the camera device, which a run without one (tests, emulators without a camera) lacks.
// When the system property camera.image names an image file, barcode.CameraSource takes its
// preview frames from here instead of android.hardware.Camera: the image is sent again and again
// as an NV21 frame at the requested rate until stopped. The file is a binary PGM (P5) grayscale
// image, whose bytes are the frame's luminance plane as they stand.
package camera;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ImageFileCamera {

    /** System property naming the image file the camera sees. */
    public static final String PROPERTY = "camera.image";

    /** Receives each preview frame (NV21 bytes). */
    public interface FrameCallback {
        void onPreviewFrame(byte[] data);
    }

    private final int width;
    private final int height;
    private final byte[] frame;
    private Thread feeder;

    /** The camera named by the system property, or null when none is set. */
    public static ImageFileCamera fromProperty() throws IOException {
        String path = System.getProperty(PROPERTY);
        return path == null || path.isEmpty() ? null : new ImageFileCamera(path);
    }

    public ImageFileCamera(String path) throws IOException {
        byte[] file;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            file = out.toByteArray();
        }
        // Header: "P5", width, height, maximum grey value, each separated by whitespace.
        int[] pos = {0};
        if (!"P5".equals(token(file, pos))) {
            throw new IOException("Not a binary PGM image: " + path);
        }
        width = Integer.parseInt(token(file, pos));
        height = Integer.parseInt(token(file, pos));
        token(file, pos);
        int start = pos[0] + 1;
        frame = new byte[width * height * 3 / 2];
        System.arraycopy(file, start, frame, 0, width * height);
        // Neutral chroma: the picture is grey.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
    }

    private static String token(byte[] file, int[] pos) {
        int i = pos[0];
        while (Character.isWhitespace(file[i])) i++;
        int start = i;
        while (!Character.isWhitespace(file[i])) i++;
        pos[0] = i;
        return new String(file, start, i - start);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Starts sending frames to the callback, fps times a second. */
    public synchronized void startPreview(final FrameCallback callback, float fps) {
        stopPreview();
        final long interval = (long) (1000 / fps);
        feeder = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // Each call gets a fresh copy on this daemon thread, whereas
                    // android.hardware.Camera delivers preview callbacks on the looper of the
                    // thread that opened it.
                    callback.onPreviewFrame(frame.clone());
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "ImageFileCamera");
        feeder.setDaemon(true);
        feeder.start();
    }

    public synchronized void stopPreview() {
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
    }
}
