/*
 * Runs the coupon-return flows through the real screens against servers seeded with 100001 in
 * configuration.forceUpdate.sosUsers. Each test first logs in and enters the manage tab, then
 * relaunches, so the login screen offers Entrar into CheckReturnActivity. Dates are queried
 * through the picker and Consultar. Scans go through ScannerResultActivity, which opens
 * BarcodeCaptureActivity, whose camera reads the image named by the camera.image property. The
 * servers start once for the class, so a coupon returned in one test stays returned in later ones.
 * Activity results are handed between the separately built screens by hand.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.portalonce.presentation.login.LoginActivity;
import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity;
import es.valrelor.portalonce.presentation.scanner.camera.BarcodeCaptureActivity;
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Coupon return from the login screen in emergency mode: returned coupons by date (CheckReturnActivity)
 * and the scanning loop (ScannerResultActivity, BarcodeCaptureActivity), whose camera sees a barcode
 * image made for the run (camera.ImageFileCamera).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CouponReturnTest {

    /**
     * Starts the servers once for all tests in the class, from a seed copy that AppRun.seed
     * writes.
     */
    @BeforeClass
    public static void servers() throws Exception {
        // Emergency mode for the seller: the app opens on the login screen, which offers the return.
        AppRun.startServers(AppRun.seed(seed -> {
            JsonArray sos = new JsonArray();
            sos.add("100001");
            // getAsJsonObject throws if configuration or forceUpdate is missing from the shared
            // seed, which fails the whole class before any test runs.
            seed.getAsJsonObject("configuration").getAsJsonObject("forceUpdate").add("sosUsers", sos);
        }));
    }

    @After
    public void cameraOff() {
        // Clearing the property after each test means the next test's camera only reads an image
        // that test set itself.
        System.clearProperty("camera.image");
    }

    /** The seller has entered the manage tab once; the next start in emergency mode offers the return. */
    private static Activity checkReturn() {
        // Launch, log in and manage are chained, each one acting on the screen the previous call
        // settled on.
        AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1");
        // A second launch in the same application must now land on LoginActivity, which is checked
        // before going on.
        Activity login = AppRun.launch();
        assertEquals(LoginActivity.class, login.getClass());
        Activity check = AppRun.tap(login, "Entrar");
        assertEquals(CheckReturnActivity.class, check.getClass());
        return check;
    }

    /**
     * Opens the picker through the TextInput's inner EditText, sets the date on the
     * DatePickerDialog and confirms it. month is 1-based here and 0-based in the dialog, so (2026,
     * 12, 2) becomes updateDate(2026, 11, 2), which is December.
     */
    private static void pickDate(Activity screen, int year, int month, int day) {
        ((TextInput) screen.findViewById(R.id.dateSelector)).getEditText().performClick();
        // Lets the click's handler show the dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posts, so the chosen date is in the field before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each text only has to appear somewhere in the collected screen text, possibly inside a
     * longer line; on failure the message prints everything shown.
     */
    private static void assertShows(Activity screen, String... texts) {
        String shown = AppRun.shownText(screen);
        for (String text : texts) {
            assertTrue(text + " not in:\n" + shown, shown.contains(text));
        }
    }

    /** Starts the screen the given one opened last. */
    private static Activity opened(Activity parent) {
        // Unlike settle, this takes only the next intent the parent started and does not wait for
        // background work; it fails if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(parent).getNextStartedActivity();
        assertNotNull("nothing opened from " + parent.getClass().getSimpleName(), next);
        return AppRun.start(next);
    }

    /** Hands the result of a finished screen back to the one that opened it. */
    private static Activity back(Activity child, Activity parent) {
        // The child must already have finished itself. Its result code and data are then delivered
        // to the parent's onActivityResult, and settle waits for whatever that triggers.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return AppRun.settle(parent);
    }

    /** Writes the barcode as a grey image for the camera stand-in to show. */
    private static void cameraSees(String code) throws Exception {
        // Encodes the text as a CODE_128 barcode into a 640×240 bit matrix.
        BitMatrix bits = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 640, 240);
        File image = File.createTempFile("barcode", ".pgm");
        image.deleteOnExit();
        try (OutputStream out = new FileOutputStream(image)) {
            // P5 is the binary greyscale PGM header: width and height, then the maximum grey
            // value, followed by one byte per pixel.
            out.write(("P5\n" + bits.getWidth() + " " + bits.getHeight() + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            for (int y = 0; y < bits.getHeight(); y++) {
                for (int x = 0; x < bits.getWidth(); x++) {
                    // write(int) writes the low byte, so each pixel is a single byte, 0 for a set
                    // module and 255 otherwise, written row by row from the top.
                    out.write(bits.get(x, y) ? 0 : 255);
                }
            }
        }
        System.setProperty("camera.image", image.getPath());
        // Granted here so the capture screen can use the camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps Escanear and lets the camera read the barcode; returns the scanner loop screen with the result. */
    private static Activity scan(Activity check) {
        check.findViewById(R.id.btnScan).performClick();
        // The check screen queued the scanner's intent; the scanner in turn starts the capture
        // screen as soon as it is built, which capture picks up.
        Activity scanner = opened(check);
        assertEquals(ScannerResultActivity.class, scanner.getClass());
        return capture(scanner);
    }

    /** Lets the camera the scanner loop opened read the barcode; returns the loop screen with the result. */
    private static Activity capture(Activity scanner) {
        Activity capture = opened(scanner);
        assertEquals(BarcodeCaptureActivity.class, capture.getClass());
        // The preview surface comes up (the display does this on a device).
        SurfaceView surface = (SurfaceView) ((ViewGroup) capture.findViewById(R.id.cameraPreview)).getChildAt(0);
        // A Robolectric surface never comes up on its own; its fake holder keeps the callbacks the
        // capture screen registered, and calling surfaceCreated on each starts the camera reading.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Waits up to 15 s for the capture screen to finish after a read, idling the main looper
        // every 50 ms so work posted from the camera's threads gets delivered. If it never
        // finishes, back fails its isFinishing assertion.
        long deadline = System.currentTimeMillis() + 15000;
        while (!capture.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return back(capture, scanner);
    }

    @Test
    public void returnedCouponsAreListedByDate() {
        Activity check = checkReturn();
        // Month 12 is December; the expected rows come from the shared seed.
        pickDate(check, 2026, 12, 2);
        AppRun.tap(check, "Consultar");
        assertShows(check, "Fecha", "Juego", "01/12/2026", "Cupón diario", "1");
    }

    @Test
    public void dayWithoutReturnsShowsThePlaceholder() {
        Activity check = checkReturn();
        // The seed has no return on this day, so the placeholder shows and no coupon row appears.
        pickDate(check, 2026, 12, 1);
        AppRun.tap(check, "Consultar");
        assertShows(check, "No hay cupones devueltos en la fecha seleccionada.");
        assertFalse(AppRun.shownText(check).contains("Cupón diario"));
    }

    @Test
    public void consultWithoutDateAsksForIt() {
        Activity check = checkReturn();
        // With the date left empty, Consultar only flags the field and shows no query result.
        AppRun.tap(check, "Consultar");
        assertShows(check, "Campo obligatorio");
        assertFalse(AppRun.shownText(check).contains("No hay cupones"));
    }

    @Test
    public void scannedCouponIsReturnedAndListed() throws Exception {
        Activity check = checkReturn();
        cameraSees("1010512202654321007");
        Activity scanner = scan(check);
        assertShows(scanner, "Cupón devuelto", "Cupón diario", "54321", "007", "05-12");
        // Finalizar finishes the scanner, and back hands its result to the check screen.
        check = back(AppRun.tap(scanner, "Finalizar"), check);
        Calendar today = Calendar.getInstance();
        // The coupon was returned during this run, so the query uses today's date from the clock,
        // with the month made 1-based for pickDate.
        pickDate(check, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        AppRun.tap(check, "Consultar");
        assertShows(check, "05/12/2026", "Cupón diario");
    }

    @Test
    public void couponReturnedBeforeIsRejected() throws Exception {
        // seeded as returned on 02/12/2026
        cameraSees("1010112202612345001");
        // cameraSees may run before checkReturn, because the image is only read once the capture
        // surface comes up.
        Activity scanner = scan(checkReturn());
        assertShows(scanner, "Este cupón ya se había devuelto", "12345", "001");
    }

    @Test
    public void unknownBarcodeIsRefused() throws Exception {
        // A barcode the server refuses: the scanner shows its generic error and no coupon row.
        cameraSees("9990112202612345001");
        Activity scanner = scan(checkReturn());
        assertShows(scanner, "No se ha podido devolver el cupón. Inténtalo de nuevo.");
        assertFalse(AppRun.shownText(scanner).contains("Cupón diario"));
    }

    @Test
    public void failedScanAfterASuccessHidesTheEarlierTicket() throws Exception {
        cameraSees("1010612202654322008");
        Activity scanner = scan(checkReturn());
        // After the accepted scan, the ticket details are visible.
        assertTrue(scanner.findViewById(R.id.textEventNumber).isShown());
        cameraSees("9990112202612345001");
        // Scanning again from the loop screen opens a new capture screen, which reads the new
        // image.
        scanner.findViewById(R.id.buttonScan).performClick();
        scanner = capture(scanner);
        assertShows(scanner, "No se ha podido devolver el cupón. Inténtalo de nuevo.");
        // the accepted coupon stays listed, its ticket goes
        assertShows(scanner, "54322");
        assertFalse(scanner.findViewById(R.id.textEventNumber).isShown());
    }

    @Test
    public void backFromTheCameraWithoutCouponsClosesTheScanner() throws Exception {
        // the preview surface never comes up, so the camera reads nothing
        cameraSees("9990112202612345001");
        Activity check = checkReturn();
        // Opens both screens without calling capture, so surfaceCreated never runs.
        check.findViewById(R.id.btnScan).performClick();
        Activity scanner = opened(check);
        Activity capture = opened(scanner);
        // The capture screen's back button finishes it without a coupon; back hands that result to
        // the scanner, which then closes.
        capture.findViewById(R.id.backButton).performClick();
        back(capture, scanner);
        assertTrue(scanner.isFinishing());
    }
}
