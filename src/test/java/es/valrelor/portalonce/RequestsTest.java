/*
 * Drives each request form under the manage tab's "Trámites" menu through the real UI, using
 * servers started once for the class. It checks both what the app shows and what the server
 * stored. Each test logs in as one of two users and fills fields through helpers. These helpers
 * open the date, time or number-wheel dialog, set it, accept it and drain the main looper, and
 * then the test presses the form's send button. A request counts as sent when the test lands on a
 * result activity and finds the request's type code in the user's stored list. A refusal is judged
 * by staying on the same activity and counting "Campo obligatorio" markers, or by reading a
 * dialog's text.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import es.valrelor.portalonce.presentation.placeholder.SendProcedureActivity;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole form is laid out.
@Config(qualifiers = "h1600dp")
public class RequestsTest {
    /**
     * The seller account: open picks the seller's password and the first manage entry when given
     * this user.
     */
    private static final String SELLER = "12345678Z";
    /**
     * Any user other than SELLER takes the non-seller password and the second manage entry, so
     * this one goes down that path.
     */
    private static final String OTHER = "87654321X";

    /**
     * Runs once for the whole class, so requests stored by one test stay on the server for later
     * ones. The checks use contains on the stored list, so earlier entries of the same type never
     * make them fail.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

    /** Logs in, opens the manage tab and the given option of "Trámites". */
    private static Activity open(String user, String item) {
        // The user alone decides both the password and which manage entry is tapped. Passing an
        // unknown user still logs in with the non-seller password.
        boolean seller = SELLER.equals(user);
        Activity home = AppRun.logIn(AppRun.launch(), user, seller ? "Clave2026" : "Portal2026");
        // Calls nest from the inside out: manage tab, then "Trámites", then the named option. Each
        // tap returns the activity that ends up on screen, which feeds the next tap.
        return AppRun.tap(AppRun.tap(AppRun.manage(home, seller ? "Gestion1" : "Gestion2"), "Trámites"), item);
    }

    /** Taps a date selector and accepts the day that lies the given number of days from today. */
    private static void date(Activity screen, int selector, int daysFromToday) {
        // Resolves the id on the whole screen and delegates. Rows that repeat the same ids call
        // the View overload directly with a view found inside the row.
        date(screen.findViewById(selector), daysFromToday);
    }

    private static void date(android.view.View selector, int daysFromToday) {
        selector.performClick();
        // Idling runs the work the click posted, so the picker dialog exists before
        // getLatestDialog is read. Without this, the cast could meet an older dialog or null.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over months and years. For example, -60 from the tenth of a month
        // lands about two months back with the right year.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Calendar months are zero-based, as DatePickerDialog.updateDate expects, so the month
        // passes through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second idle lets the date listener write the chosen day into the form before the
        // caller reads or submits it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a picker selector and accepts the given value on its wheel. */
    private static void wheel(Activity screen, android.view.View selector, String value) {
        selector.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is found by walking the dialog's view tree; find returns the first
        // NumberPicker in depth-first order.
        android.widget.NumberPicker picker = find(dialog.getWindow().getDecorView(), android.widget.NumberPicker.class);
        // The value is matched against the displayed strings, so it must be spelled as the wheel
        // shows it ("02", not "2"). A value that is not shown gives index -1.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an hour selector and accepts the given time. */
    private static void hour(Activity screen, int selector, int hour, int minute) {
        screen.findViewById(selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is passed in 24-hour form, so 10, 30 means half past ten in the morning.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the node itself before its children. It returns the first
     * match, or null when the subtree has none.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells the recursive caller to continue with the next sibling.
        return null;
    }

    /** Presses the positive button of the dialog on screen. */
    private static void acceptDialog(Activity screen) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the press lets the dialog's action, such as closing the screen, finish
        // before the caller asserts.
        AppRun.settle(screen);
    }

    private static Activity click(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The returned activity is whatever is shown after settling. Callers compare it with the
        // original screen to tell a refusal (same object) from a move to a result screen.
        return AppRun.settle(screen);
    }

    /** The requests list the server holds for the user (its own query, read with a fresh session). */
    private static String stored(String user, String password) throws Exception {
        // The list is read through the server with its own session, independent of the app. A
        // passing check therefore proves the request reached storage, not just that a success
        // screen appeared.
        return AppRun.server(user, password, "GET", "api/consultas");
    }

    // ---------------------------------------------------------------- 403 certificates

    @Test
    public void certificateRequestIsStoredAndShowsSent() throws Exception {
        Activity screen = open(SELLER, "Solicitud de certificados");
        AppRun.pick(screen, R.id.typeCertificateList, "Certificado de empresa");
        // The period runs from 60 days ago to yesterday, so the start precedes the end.
        date(screen, R.id.dateFromText, -60);
        date(screen, R.id.dateToText, -1);
        Activity result = click(screen, R.id.requestButton);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(AppRun.shownText(result).contains("Solicitud enviada"));
        // The stored list is matched as raw JSON text, so key and value must appear with exactly
        // this quoting and no spaces.
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"SCE\""));
    }

    @Test
    public void certificateRequestWithEmptyFieldsMarksThem() {
        Activity screen = open(SELLER, "Solicitud de certificados");
        Activity after = click(screen, R.id.requestButton);
        // Getting the same activity object back means validation stopped the send before any
        // navigation.
        assertEquals(screen, after);
        String shown = AppRun.shownText(after);
        // Splitting with limit -1 keeps trailing empty pieces, so n markers always give n + 1
        // pieces. Three marked fields give four pieces, minus one is three. Without -1, a marker
        // at the very end of the text would not be counted.
        assertEquals(3, shown.split("Campo obligatorio", -1).length - 1);
    }

    @Test
    public void certificateRequestWithDatesReversedIsRefused() {
        Activity screen = open(SELLER, "Solicitud de certificados");
        AppRun.pick(screen, R.id.typeCertificateList, "Certificado de empresa");
        date(screen, R.id.dateFromText, -1);
        // The order is swapped from the stored test: start yesterday, end 60 days ago. The app
        // itself refuses, so the check reads the form, not a dialog.
        date(screen, R.id.dateToText, -60);
        Activity after = click(screen, R.id.requestButton);
        assertEquals(screen, after);
        assertTrue(AppRun.shownText(after).contains("La fecha de inicio no puede ser posterior a la de fin"));
    }

    // ---------------------------------------------------------------- 405 particular matters

    @Test
    public void particularMatterRequestIsStored() throws Exception {
        Activity screen = open(SELLER, "Asuntos propios");
        AppRun.pick(screen, R.id.typeSelector, "Asunto propio (día completo)");
        // Both days lie ahead and in order, so only the type decides whether the form passes.
        date(screen, R.id.dateFrom, 3);
        date(screen, R.id.dateTo, 4);
        Activity result = click(screen, R.id.searchButton);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"AP\""));
    }

    @Test
    public void particularMatterWithoutTypeIsRefused() {
        Activity screen = open(SELLER, "Asuntos propios");
        Activity after = click(screen, R.id.searchButton);
        assertEquals(screen, after);
        // Uses contains rather than a count, so this checks for at least one marker.
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
    }

    // ---------------------------------------------------------------- 409 holidays (non-seller)

    @Test
    public void holidaysRequestIsStoredAndShowsSent() throws Exception {
        Activity screen = open(OTHER, "Vacaciones");
        // A five-day range starting 40 days ahead, for the non-seller account.
        date(screen, R.id.firstDateFrom, 40);
        date(screen, R.id.firstDateTo, 44);
        Activity result = click(screen, R.id.sendButton);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(OTHER, "Portal2026").contains("\"TipoSolicitud\":\"VAC\""));
    }

    @Test
    public void holidaysWithEmptyRangeMarksBothDates() {
        Activity screen = open(OTHER, "Vacaciones");
        Activity after = click(screen, R.id.sendButton);
        assertEquals(screen, after);
        // Both date fields must carry their own marker.
        assertEquals(2, AppRun.shownText(after).split("Campo obligatorio", -1).length - 1);
    }

    @Test
    public void holidaysBeyondThePendingDaysShowTheServerMessage() {
        Activity screen = open(OTHER, "Vacaciones");
        date(screen, R.id.firstDateFrom, 60);
        // The range runs from 60 to 120 days ahead. The form accepts it, and the refusal comes
        // from the server as a dialog, not as a field marker.
        date(screen, R.id.firstDateTo, 120);
        Activity after = click(screen, R.id.sendButton);
        assertEquals(screen, after);
        // The dialog text doubles as the failure message, so a mismatch prints what the server
        // said.
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("días y le quedan"));
    }

    // ---------------------------------------------------------------- 410 flexible hours

    @Test
    public void flexibleHoursRequestIsStored() throws Exception {
        Activity screen = open(OTHER, "Flexibilidad horaria");
        AppRun.type(screen.findViewById(R.id.commentsFlexibleHourRequest), "Entrada a las 9:30 por estudios");
        date(screen, R.id.initDateFlexibleHour, 7);
        // The range starts a week ahead and ends 90 days ahead, so start and end differ.
        date(screen, R.id.endDateFlexibleHour, 90);
        Activity result = click(screen, R.id.buttonRequestFlexibleHours);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(OTHER, "Portal2026").contains("\"TipoSolicitud\":\"FLH\""));
    }

    @Test
    public void flexibleHoursWithoutCommentsOrDateIsRefused() {
        Activity screen = open(OTHER, "Flexibilidad horaria");
        Activity after = click(screen, R.id.buttonRequestFlexibleHours);
        assertEquals(screen, after);
        // Exactly two markers are expected, one per empty required field.
        assertEquals(2, AppRun.shownText(after).split("Campo obligatorio", -1).length - 1);
    }

    @Test
    public void flexibleHoursOnOneSameDayIsRefused() {
        Activity screen = open(OTHER, "Flexibilidad horaria");
        AppRun.type(screen.findViewById(R.id.commentsFlexibleHourRequest), "Un solo día");
        date(screen, R.id.initDateFlexibleHour, 7);
        // Start and end are the same day; the comment is filled in, so no field is empty.
        date(screen, R.id.endDateFlexibleHour, 7);
        Activity after = click(screen, R.id.buttonRequestFlexibleHours);
        assertEquals(screen, after);
        // No marker shows that the refusal comes from the equal-dates rule and not from an empty
        // field.
        assertFalse(AppRun.shownText(after).contains("Campo obligatorio"));
        // The expected text is read from the string resource, so rewording it in resources keeps
        // the test in step.
        assertTrue(AppRun.shownText(after).contains(screen.getString(R.string.request_date_equal_error)));
    }

    // ---------------------------------------------------------------- 413 excess hours compensation

    @Test
    public void excessHoursRequestIsStored() throws Exception {
        Activity screen = open(OTHER, "Compensación de horas");
        date(screen, R.id.dateFromExcessHours, 2);
        // Same day for both ends, so the hours alone give the span: 8:00 to 10:30 is two and a
        // half hours.
        date(screen, R.id.dateToExcessHours, 2);
        hour(screen, R.id.hourFromExcessHours, 8, 0);
        hour(screen, R.id.hourToExcessHours, 10, 30);
        Activity result = click(screen, R.id.buttonRequestExcessHours);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(OTHER, "Portal2026").contains("\"TipoSolicitud\":\"COMP\""));
    }

    @Test
    public void excessHoursWithEmptyFieldsMarksThem() {
        Activity screen = open(OTHER, "Compensación de horas");
        Activity after = click(screen, R.id.buttonRequestExcessHours);
        assertEquals(screen, after);
        // Four markers: both dates and both hours.
        assertEquals(4, AppRun.shownText(after).split("Campo obligatorio", -1).length - 1);
    }

    @Test
    public void excessHoursEndingBeforeTheyStartShowTheServerMessage() {
        Activity screen = open(OTHER, "Compensación de horas");
        date(screen, R.id.dateFromExcessHours, 2);
        date(screen, R.id.dateToExcessHours, 2);
        hour(screen, R.id.hourFromExcessHours, 10, 0);
        // On the same day the end hour precedes the start. No field is empty, so the form sends
        // and the server answers with a dialog.
        hour(screen, R.id.hourToExcessHours, 9, 0);
        Activity after = click(screen, R.id.buttonRequestExcessHours);
        assertEquals(screen, after);
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("La hora fin debe ser posterior a la de inicio"));
    }

    // ---------------------------------------------------------------- 414 hours authorization

    @Test
    public void hoursAuthorizationIsStored() throws Exception {
        Activity screen = open(OTHER, "Autorización de horas");
        // The list view is used as the row: the text and both wheels are looked up inside it, so
        // the ids resolve within that row.
        android.view.View row = screen.findViewById(R.id.listAuthorizations);
        AppRun.type(row, "Cierre de inventario");
        wheel(screen, row.findViewById(R.id.selectorHour), "02");
        // Two hours and thirty minutes, written as the wheels display them.
        wheel(screen, row.findViewById(R.id.selectorMinutes), "30");
        Activity result = click(screen, R.id.btn_bhxh_send);
        assertEquals(SendProcedureActivity.class, result.getClass());
        // The pattern needs CodSolicitud right after TipoSolicitud with no spaces, so it depends
        // on the server's field order. Group 1 is the numeric code of the stored request.
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("\"TipoSolicitud\":\"CHE\",\"CodSolicitud\":\"(\\d+)\"").matcher(stored(OTHER, "Portal2026"));
        // find must succeed before group(1) is read; group throws IllegalStateException when there
        // is no match.
        assertTrue(code.find());
        // The request's detail is fetched by its code to prove the typed text was stored as its
        // observations.
        assertTrue(AppRun.server(OTHER, "Portal2026", "POST", "GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx?hCod="
                + code.group(1)).contains("\"Observaciones\":\"Cierre de inventario\""));
    }

    @Test
    public void hoursAuthorizationWithoutHoursMarksThem() {
        Activity screen = open(OTHER, "Autorización de horas");
        Activity after = click(screen, R.id.btn_bhxh_send);
        assertEquals(screen, after);
        assertEquals(2, AppRun.shownText(after).split("Campo obligatorio", -1).length - 1);
    }

    // ---------------------------------------------------------------- 415 IRPF change

    @Test
    public void taxPercentageChangeIsStored() throws Exception {
        Activity screen = open(SELLER, "Cambio de IRPF");
        // Twelve percent is accepted; the "2" below is refused by the server, not by the form.
        AppRun.type(screen.findViewById(R.id.editTextPercentage), "12");
        Activity result = click(screen, R.id.btnRequest);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"VAN\""));
    }

    @Test
    public void taxPercentageBelowTheCalculatedOneShowsTheServerMessage() {
        Activity screen = open(SELLER, "Cambio de IRPF");
        AppRun.type(screen.findViewById(R.id.editTextPercentage), "2");
        Activity after = click(screen, R.id.btnRequest);
        assertEquals(screen, after);
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("El porcentaje no puede ser inferior al calculado"));
    }

    // ---------------------------------------------------------------- 416 senior special permit

    @Test
    public void seniorSpecialPermitIsStored() throws Exception {
        Activity screen = open(SELLER, "Permiso especial mayores");
        // The form needs no input, so it is submitted as soon as it opens.
        Activity result = click(screen, R.id.submitButton);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"PE1\""));
    }

    // ---------------------------------------------------------------- 417 cancel a particular matter

    @Test
    public void particularMatterIsCancelled() throws Exception {
        // A particular matter asked for earlier, so there is one to cancel whatever ran before.
        AppRun.server(SELLER, "Clave2026", "POST", "api/solicitudes/asuntos?FechaInicio=10/03/2027&FechaFin=10/03/2027&Tipo=AP1");
        Activity screen = open(SELLER, "Anular asuntos propios");
        // Selects the listed matter; settling then rebinds screen to whatever activity is shown.
        screen.findViewById(R.id.selectRadio).performClick();
        screen = AppRun.settle(screen);
        screen.findViewById(R.id.buttonSendCancel).performClick();
        // Idling lets the confirmation dialog appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation names the matter's type, so the seeded request's "AP1" must be among
        // those listed.
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("AP1"));
        // The dialog is accepted through its own layout button, not the standard positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButtonDialog).performClick();
        Activity result = AppRun.settle(screen);
        // Success lands on a dedicated activity, not on SendProcedureActivity.
        assertEquals(es.valrelor.portalonce.presentation.placeholder.CancelParticularMatterPHActivity.class, result.getClass());
        assertTrue(AppRun.shownText(result).contains("Tu solicitud de anulación de asuntos particulares se ha enviado correctamente."));
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"SCP\""));
    }

    @Test
    public void nothingToCancelIsSaidAndTheScreenCloses() throws Exception {
        // Every particular matter the seller has is cancelled beforehand.
        java.util.regex.Matcher codes = java.util.regex.Pattern.compile("\"CodigoSolicitud\":\"(\\w+)\"")
                .matcher(AppRun.server(SELLER, "Clave2026", "GET", "api/solicitudes/asuntos"));
        // Cancels each one, including any left by the previous test, so the list is empty whatever
        // order the tests run in.
        while (codes.find()) {
            AppRun.server(SELLER, "Clave2026", "POST", "api/solicitudes/asuntos/anular?IdAsunto=" + codes.group(1));
        }
        Activity screen = open(SELLER, "Anular asuntos propios");
        // With nothing to cancel, a dialog appears as soon as the option opens.
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("No tienes asuntos particulares que se puedan anular."));
        acceptDialog(screen);
        // Accepting that dialog finishes the activity.
        assertTrue(screen.isFinishing());
    }

    // ---------------------------------------------------------------- 408 notification channel

    @Test
    public void notificationChannelChangeIsSaved() {
        Activity screen = open(SELLER, "Notificaciones");
        // The seller's stored channel is e-mail.
        assertTrue(((android.widget.CompoundButton) screen.findViewById(R.id.emailSwitch).findViewById(R.id.switchButton)).isChecked());
        screen.findViewById(R.id.emailSwitch).findViewById(R.id.switchButton).performClick();
        // One click turns e-mail off and one turns phone on, giving a channel that differs from
        // the stored one.
        screen.findViewById(R.id.phoneSwitch).findViewById(R.id.switchButton).performClick();
        Activity result = click(screen, R.id.sendButton);
        assertTrue(AppRun.shownText(result).contains("Tus preferencias de notificaciones se han guardado."));
    }

    @Test
    public void notificationChannelUnchangedIsRefused() {
        Activity screen = open(SELLER, "Notificaciones");
        // Sending without a change is refused with a dialog, and the screen stays.
        Activity after = click(screen, R.id.sendButton);
        assertEquals(screen, after);
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("No se han podido guardar tus preferencias de notificaciones."));
    }

    // ---------------------------------------------------------------- 406 special paid permit

    @Test
    public void specialPermitIsStored() throws Exception {
        Activity screen = open(SELLER, "Permiso especial retribuido");
        date(screen, R.id.spDate, 5);
        Activity result = click(screen, R.id.btnSubmitRequest);
        assertEquals(SendProcedureActivity.class, result.getClass());
        // This form and "Permisos y licencias" both store type P15, so this check alone does not
        // tell which form sent the request.
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"P15\""));
    }

    @Test
    public void specialPermitWithoutDateIsRefused() {
        Activity screen = open(SELLER, "Permiso especial retribuido");
        Activity after = click(screen, R.id.btnSubmitRequest);
        assertEquals(screen, after);
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
    }

    // ---------------------------------------------------------------- 407 permits and licences

    @Test
    public void permitRequestIsStored() throws Exception {
        Activity screen = open(SELLER, "Permisos y licencias");
        AppRun.pick(screen, R.id.firstList, "Permiso retribuido");
        AppRun.pick(screen, R.id.secondList, "Matrimonio");
        AppRun.type(screen.findViewById(R.id.observations), "Boda");
        date(screen, R.id.startDate, 20);
        // A fifteen-day span, from 20 to 34 days ahead.
        date(screen, R.id.endDate, 34);
        Activity result = click(screen, R.id.submitButton);
        assertEquals(SendProcedureActivity.class, result.getClass());
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"P15\""));
    }

    @Test
    public void permitRequestWithoutTypeIsRefused() {
        Activity screen = open(SELLER, "Permisos y licencias");
        Activity after = click(screen, R.id.submitButton);
        assertEquals(screen, after);
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
    }

    // ---------------------------------------------------------------- 412 holidays (seller)

    @Test
    public void sellerHolidaysAreStoredAfterConfirming() throws Exception {
        Activity screen = open(SELLER, "Vacaciones");
        // An information dialog opens with the form and must be accepted before the rows can be
        // used.
        assertTrue(AppRun.dialogText().contains("Puede solicitar hasta nueve periodos de vacaciones."));
        acceptDialog(screen);
        // Three of the nine period rows: the first, fourth and seventh, with ids as spelled in
        // resources.
        int[] rows = {R.id.firstRangeRequest, R.id.fourhtRangeRequest, R.id.seventhRangeRequest};
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = screen.findViewById(rows[i]);
            date(row.findViewById(R.id.selectorDateFrom), 30 + 20 * i);
            // Row i gets days 30 + 20i to 32 + 20i: 30–32, 50–52 and 70–72. The periods never
            // overlap, and all start more than 15 days ahead.
            date(row.findViewById(R.id.selectorDateTo), 32 + 20 * i);
        }
        screen.findViewById(R.id.buttonAccept).performClick();
        AppRun.settle(screen);
        // The periods are listed in a dialog; accepting it sends them and goes back home.
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("Las vacaciones deben solicitarse con 15 días de antelación."));
        // Accepting the listing's own button sends the periods.
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButtonDialog).performClick();
        Activity result = AppRun.settle(screen);
        // This form returns home instead of showing SendProcedureActivity.
        assertEquals(es.valrelor.portalonce.presentation.home.HomeActivity.class, result.getClass());
        assertTrue(stored(SELLER, "Clave2026").contains("\"TipoSolicitud\":\"VC1\""));
    }

    // ---------------------------------------------------------------- 411 holiday modification

    @Test
    public void holidayPeriodIsModified() throws Exception {
        // Next year's holidays, asked for earlier.
        Calendar day = Calendar.getInstance();
        // Next year, so the seeded period is always in the future.
        int year = day.get(Calendar.YEAR) + 1;
        // Seeds a three-day holiday period in March, with days written as yyyyMMdd.
        AppRun.server(OTHER, "Portal2026", "POST", "api/solicitudes/vacaciones?Anio=" + year + "&Desde1=" + year + "0301&Hasta1=" + year + "0303&Tipo=NV");
        // The pattern is wrapped in .* so that replaceAll leaves only the captured digits. Because
        // . does not match line breaks, this needs a single-line response.
        String pending = "api/solicitudes/vacaciones/pendientes?Anio=" + year, days = ".*\"DiasPendientes\":\"(\\d+)\".*";
        // Pending days before the change, for comparison at the end.
        int before = Integer.parseInt(AppRun.server(OTHER, "Portal2026", "GET", pending).replaceAll(days, "$1"));
        Activity screen = open(OTHER, "Modificar vacaciones");
        // The year is chosen on a wheel, so it is passed as the exact displayed string.
        wheel(screen, screen.findViewById(R.id.inputYear), String.valueOf(year));
        AppRun.settle(screen);
        String shown = AppRun.shownText(screen);
        // The seeded start is shown in dd/MM/yyyy form.
        assertTrue(shown, shown.contains("01/03/" + year));
        android.view.View first = screen.findViewById(R.id.firstRangeModify);
        // The date helper takes an offset from today, so the new end day is turned into a day
        // count. The first period now ends on the fifth instead of the third.
        date(first.findViewById(R.id.selectorDateTo),
                (int) java.time.LocalDate.now().until(java.time.LocalDate.of(year, 3, 5), java.time.temporal.ChronoUnit.DAYS));
        Activity result = click(screen, R.id.btnConfirmHolidays);
        assertEquals(SendProcedureActivity.class, result.getClass());
        // The stored modification must carry the new end day in yyyyMMdd form.
        assertTrue(AppRun.server(OTHER, "Portal2026", "GET", "api/solicitudes/vacaciones/modificar?Anio=" + year).contains(year + "0305"));
        // The change (five days) replaces the request it modifies (three days).
        assertEquals(before - 2, Integer.parseInt(AppRun.server(OTHER, "Portal2026", "GET", pending).replaceAll(days, "$1")));
    }
}
