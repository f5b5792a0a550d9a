/*
 * Robolectric tests of the Consultas screens: the request history with its category and type
 * filters, the detail screen each request type opens, the incidents of a year and the day records
 * with their check-ins. Detail tests first send a request for the user straight to the server
 * through AppRun.server, then log in, consult the history and tap the row reading Tipo: and the
 * type, asserting which detail activity opened. The servers start once for the class, so requests
 * sent by one test stay in the history that later tests consult. Two users are used, each with its
 * own password and manage key, and sentAndOpened picks them from the user passed.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import es.valrelor.portalonce.presentation.dayrecord.DayRecordQueryActivity;
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailActivity;
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListActivity;
import es.valrelor.portalonce.presentation.placeholder.NoIncidentsActivity;
import es.valrelor.portalonce.presentation.placeholder.NoRequestsActivity;
import es.valrelor.portalonce.presentation.queryincidents.IncidentsQueryActivity;
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity;
import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours.AuthorizationEHDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter.CancelParticularMatterDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail.CertificateDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours.FlexibleHoursActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest.DetailLeaveRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata.ModifyBankDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata.ModifyPersonalDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail.SeniorSpecialPermitDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage.TaxPercentageDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivity;
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Request history, incidents and day records (menu 501-503) driven from the manage tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HistoryTest {
    /**
     * Once for the whole class: requests sent by the tests accumulate on the servers, so a later
     * test's list can hold more rows than the seed.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

    /**
     * Logs in from a new launch with the given credentials and manage key, then taps Consultas,
     * which leads to Solicitudes, Incidencias and Registro de jornada.
     */
    private static Activity queries(String user, String password, String key) {
        return AppRun.tap(AppRun.manage(AppRun.logIn(AppRun.launch(), user, password), key), "Consultas");
    }

    private static Activity requestsQuery() {
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Solicitudes");
        assertEquals(RequestsQueryActivity.class, query.getClass());
        return query;
    }

    /** Opens a list selector and picks the option at the index, as the user does in its dialog. */
    private static Activity choose(Activity screen, int selectorId, int index) {
        // The click must open the dialog first, since the next line takes the latest dialog; the
        // index counts from 0 in the dialog's list.
        screen.findViewById(selectorId).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        return AppRun.settle(screen);
    }

    private static void assertShows(Activity screen, String... texts) {
        String shown = AppRun.shownText(screen);
        for (String text : texts) {
            assertTrue(text + " not in:\n" + shown, shown.contains(text));
        }
    }

    @Test
    public void requestHistoryListsAllTypes() {
        Activity query = requestsQuery();
        assertShows(query, "- Todos -");
        Activity list = AppRun.tap(query, "Consultar");
        assertEquals(ShowRequestsActivity.class, list.getClass());
        // The default category takes every type, so the seeded accepted request of type Asuntos
        // propios is listed with its code.
        assertShows(list, "Tipo: Asuntos propios", "Código: 4001", "Fecha: 03/11/2026", "Estado: Aceptada");
    }

    @Test
    public void requestDetailShowsTheRequest() {
        // Tapping a row's type line opens that row's detail; this type uses the general
        // complete-request screen.
        Activity detail = AppRun.tap(AppRun.tap(requestsQuery(), "Consultar"), "Tipo: Asuntos propios");
        assertEquals(DetailCompleteRequestActivity.class, detail.getClass());
        assertShows(detail, "Detalle de la solicitud", "Código: 4001", "Estado: Aceptada", "10/11/2026");
    }

    @Test
    public void holidayRequestOpensTheHolidaysDetail() {
        // The second user's history holds a holiday request, which opens its own holidays detail
        // instead of the general one.
        Activity query = AppRun.tap(queries("87654321X", "Portal2026", "Gestion2"), "Solicitudes");
        Activity detail = AppRun.tap(AppRun.tap(query, "Consultar"), "Tipo: Vacaciones");
        assertEquals(AppRun.shownText(detail), HolidaysDetailActivity.class, detail.getClass());
        assertShows(detail, "4101", "Vacaciones de verano", "03/08/2026", "14/08/2026");
    }

    // ---------------------------------------------------------------- each request type opens its own detail

    private static final String SELLER = "12345678Z";
    /**
     * SELLER and OTHER are the two seeded users' login ids; sentAndOpened picks the password and
     * manage key by which of them it gets.
     */
    private static final String OTHER = "87654321X";

    /** Sends a request as the user through the stand-in server, then opens it from the history list. */
    private static Activity sentAndOpened(String user, String sendMethod, String sendPath, String type) throws Exception {
        // Any user other than SELLER is given the second user's password and key, so only these
        // two constants work here.
        boolean seller = user.equals(SELLER);
        // The request is sent before logging in, so the history consulted next already contains
        // it; method and path, query string included, are passed as written.
        AppRun.server(user, seller ? "Clave2026" : "Portal2026", sendMethod, sendPath);
        Activity query = AppRun.tap(queries(user, seller ? "Clave2026" : "Portal2026", seller ? "Gestion1" : "Gestion2"), "Solicitudes");
        // The row is found by its text, Tipo: followed by the type, so each test names the type of
        // the request it sent.
        return AppRun.tap(AppRun.tap(query, "Consultar"), "Tipo: " + type);
    }

    @Test
    public void certificateRequestOpensTheCertificateDetail() throws Exception {
        // The query string carries the certificate's period, which the detail must show back with
        // both ends.
        Activity detail = sentAndOpened(SELLER, "POST", "api/solicitudes/certificados?TipoCertificado=C1&FechaDesde=01/01/2026&FechaHasta=30/06/2026", "Certificado");
        assertEquals(AppRun.shownText(detail), CertificateDetailActivity.class, detail.getClass());
        assertShows(detail, "Certificado de empresa", "01/01/2026", "30/06/2026");
    }

    @Test
    public void advanceRequestOpensThePaysheetAdvanceDetail() throws Exception {
        Activity detail = sentAndOpened(SELLER, "POST", "api/solicitudes/nomina?Fecha=10/12/2026&Importe=100&DescripcionTipoNomina=Mensual"
                + "&DescripcionFormaPago=Transferencia&Iban=ES9121000418450200051332", "Anticipo de nómina");
        // An advance request opens MelriRelDetailActivity, which shows back the sheet type, the
        // date and the account sent.
        assertEquals(AppRun.shownText(detail), MelriRelDetailActivity.class, detail.getClass());
        assertShows(detail, "Mensual", "10/12/2026", "ES9121000418450200051332");
    }

    @Test
    public void personalDataChangeOpensItsDetail() throws Exception {
        // Only contact and address fields are sent; the first check is on the user's own name,
        // which the request does not carry, so the detail also shows stored personal data.
        Activity detail = sentAndOpened(OTHER, "POST", "api/gestiona/datospersonales?Email=luis.martin@correo.example&Telefono=600999888&NombreVia=Sierpes",
                "Modificación de datos personales");
        assertEquals(AppRun.shownText(detail), ModifyPersonalDataActivity.class, detail.getClass());
        assertShows(detail, "Luis", "Sierpes", "600999888");
    }

    @Test
    public void bankDataChangeOpensItsDetail() throws Exception {
        Activity detail = sentAndOpened(OTHER, "POST", "api/gestiona/datosbancarios?Iban=ES9121000418450200051332", "Modificación de datos bancarios");
        assertEquals(AppRun.shownText(detail), ModifyBankDataActivity.class, detail.getClass());
        assertShows(detail, "ES9121000418450200051332");
    }

    @Test
    public void flexibleScheduleRequestOpensItsDetail() throws Exception {
        // The path is one of the GestionLaboralNomina REST services rather than api/, and the
        // typed observation comes back in the detail.
        Activity detail = sentAndOpened(OTHER, "POST", "GestionLaboralNomina/RESTService/FlexibilidadHoraria/envioSolicitud"
                + "?fechaDesde=11/01/2027&fechaHasta=29/01/2027&observaciones=Conciliacion", "Flexibilidad horaria");
        assertEquals(AppRun.shownText(detail), FlexibleHoursActivity.class, detail.getClass());
        assertShows(detail, "11/01/2027", "29/01/2027", "Conciliacion");
    }

    @Test
    public void permitRequestOpensTheLeaveDetail() throws Exception {
        // RET with detail type 0101 is listed as a paid permit; the final No is checked here,
        // while the photo test expects Si once documentation has been sent.
        Activity detail = sentAndOpened(SELLER, "POST", "GestionLaboralNomina/RESTService/SolicitudPermisos/envioSolicitud"
                + "?TipoPermiso=RET&DetalleTipo=0101&fechaDesde=21/12/2026&fechaHasta=23/12/2026&observaciones=Boda", "Permiso retribuido");
        assertEquals(AppRun.shownText(detail), DetailLeaveRequestActivity.class, detail.getClass());
        assertShows(detail, "21/12/2026", "23/12/2026", "Boda", "No");
    }

    @Test
    public void leaveWithoutDocumentationAsksForTheFileBeforeSending() throws Exception {
        // LIC with no documentation is listed as Lactancia, and its detail offers the file picker.
        Activity detail = sentAndOpened(SELLER, "POST", "GestionLaboralNomina/RESTService/SolicitudPermisos/envioSolicitud"
                + "?TipoPermiso=LIC&fechaDesde=04/01/2027&fechaHasta=30/04/2027", "Lactancia");
        assertEquals(AppRun.shownText(detail), DetailLeaveRequestActivity.class, detail.getClass());
        assertShows(detail, "04/01/2027", "Seleccionar archivo");
        // Sending with no file chosen opens a dialog carrying the exact message checked below.
        detail.findViewById(R.id.sendFileButton).performClick();
        AppRun.settle(detail);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The text is read from the dialog's android.R.id.message view, so this is a plain alert
        // with a message and not a list.
        String shown = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Debes adjuntar la documentación para enviar la solicitud.", shown);
    }

    @Test
    public void photoTakenOnALeaveDetailIsSent() throws Exception {
        // Sent as the second user, so in these tests this is the only Lactancia request in that
        // user's history.
        AppRun.server(OTHER, "Portal2026", "POST", "GestionLaboralNomina/RESTService/SolicitudPermisos/envioSolicitud"
                + "?TipoPermiso=LIC&fechaDesde=11/01/2027&fechaHasta=30/06/2027");
        Activity list = AppRun.tap(AppRun.tap(queries(OTHER, "Portal2026", "Gestion2"), "Solicitudes"), "Consultar");
        Activity detail = AppRun.tap(list, "Tipo: Lactancia");
        // The media permissions are granted first, so the tap can start the camera intent the next
        // lines read.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        detail.findViewById(R.id.takePhotoText).performClick();
        // getNextStartedActivityForResult returns the intent the tap started, which names the
        // output location in EXTRA_OUTPUT.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the picture where the app asked.
        try (OutputStream picture = detail.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Four bytes make the output file non-empty; nothing later reads their contents.
            picture.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Returning RESULT_OK with null data, as a camera does after writing to EXTRA_OUTPUT,
        // hands the picture to the detail screen before the send.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        detail.findViewById(R.id.sendFileButton).performClick();
        AppRun.settle(detail);
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("La documentación se ha adjuntado a la solicitud"));

        // Tapping the list again opens a new detail, which now reports documentation attached as
        // Si and hides the attach block.
        Activity reopened = AppRun.tap(list, "Tipo: Lactancia");
        assertShows(reopened, "11/01/2027", "Si");
        assertEquals(android.view.View.GONE, reopened.findViewById(R.id.attachFileLayout).getVisibility());
    }

    @Test
    public void excessHoursRequestOpensTheAuthorizationDetail() throws Exception {
        // As the app sends it: the day as yyyyMMdd, the hours as HHmm and the reason typed.
        Activity detail = sentAndOpened(OTHER, "POST", "api/solicitudes/horas?Motivo=Inventario&Dia1=20261215&Horas1=0330", "Autorización de horas");
        assertEquals(AppRun.shownText(detail), AuthorizationEHDetailActivity.class, detail.getClass());
        // The yyyyMMdd day and HHmm hours sent come back formatted as day/month/year and hh:mm, so
        // 0330 is shown as 03:30.
        assertShows(detail, "15/12/2026", "03:30", "Inventario");
    }

    @Test
    public void seniorPermitRequestOpensItsDetail() throws Exception {
        Activity detail = sentAndOpened(SELLER, "POST", "api/solicitudes/permisomayores?Fecha=18/12/2026", "Permiso especial mayores");
        assertEquals(AppRun.shownText(detail), SeniorSpecialPermitDetailActivity.class, detail.getClass());
        assertShows(detail, "18/12/2026");
    }

    @Test
    public void taxPercentageRequestOpensItsDetail() throws Exception {
        // The new percentage is the only field sent and the only thing checked.
        Activity detail = sentAndOpened(SELLER, "POST", "api/gestiona/irpf?NuevoIrpf=12", "Cambio de porcentaje IRPF");
        assertEquals(AppRun.shownText(detail), TaxPercentageDetailActivity.class, detail.getClass());
        assertShows(detail, "12");
    }

    @Test
    public void sellerHolidaysOpenTheirPeriods() throws Exception {
        // Desde1 and Hasta1 are the first period in yyyyMMdd; the detail shows both ends as
        // day/month/year.
        Activity detail = sentAndOpened(SELLER, "POST", "api/solicitudes/vacaciones/vendedor?Anio=2026&Desde1=20261228&Hasta1=20261230", "Vacaciones vendedor");
        assertEquals(AppRun.shownText(detail), HolidaysDetailActivity.class, detail.getClass());
        assertShows(detail, "28/12/2026", "30/12/2026");
    }

    @Test
    public void cancelledParticularMatterOpensTheCancellationDetail() throws Exception {
        // Cancelling needs an existing matter's code, so one is sent first and then read back from
        // the GET list's JSON.
        AppRun.server(OTHER, "Portal2026", "POST", "api/solicitudes/asuntos?FechaInicio=22/12/2026&FechaFin=22/12/2026&Tipo=AP2");
        // The regex takes the first CodigoSolicitud whose value is a string of digits; if the list
        // holds several matters, the first one listed is cancelled.
        Matcher code = Pattern.compile("\"CodigoSolicitud\":\"(\\d+)\"").matcher(AppRun.server(OTHER, "Portal2026", "GET", "api/solicitudes/asuntos"));
        assertTrue(code.find());
        // The cancellation names the matter by IdAsunto, and its detail shows the cancelled
        // matter's type and day.
        Activity detail = sentAndOpened(OTHER, "POST", "api/solicitudes/asuntos/anular?IdAsunto=" + code.group(1), "Anulación de asuntos propios");
        assertEquals(AppRun.shownText(detail), CancelParticularMatterDetailActivity.class, detail.getClass());
        assertShows(detail, "AP2", "22/12/2026");
    }

    @Test
    public void requestTypeWithoutRequestsShowsThePlaceholder() {
        // Category option 2 fills the type list with the Lactancia entries; Lactancia acumulada
        // has no request in this user's history, so consulting opens the placeholder.
        Activity query = choose(requestsQuery(), R.id.categoryList, 2);
        assertShows(query, "Lactancia");
        AppRun.pick(query, R.id.typeList, "Lactancia acumulada");
        assertEquals(NoRequestsActivity.class, AppRun.tap(query, "Consultar").getClass());
    }

    @Test
    public void requestTypeWithSubtypesAsksForOne() throws Exception {
        AppRun.server(SELLER, "Clave2026", "POST", "GestionLaboralNomina/RESTService/SolicitudPermisos/envioSolicitud"
                + "?TipoPermiso=RET&DetalleTipo=0101&fechaDesde=21/12/2026&fechaHasta=23/12/2026&observaciones=Boda");
        // Category option 1 has subtypes, so consulting without one keeps the query screen with a
        // required-field mark; picking Matrimonio then lists the paid permit sent just before.
        Activity query = choose(requestsQuery(), R.id.categoryList, 1);
        Activity after = AppRun.tap(query, "Consultar");
        assertEquals(RequestsQueryActivity.class, after.getClass());
        assertShows(after, "Campo obligatorio");
        AppRun.pick(after, R.id.typeList, "Matrimonio");
        assertShows(AppRun.tap(after, "Consultar"), "Tipo: Permiso retribuido");
    }

    @Test
    public void requestQueryWithTheSameDayTwiceShowsItsError() {
        Activity query = requestsQuery();
        ((TextSelectorDate) query.findViewById(R.id.startDate)).setValueCalendar(Calendar.getInstance());
        Activity after = AppRun.tap(query, "Consultar");
        assertEquals(RequestsQueryActivity.class, after.getClass());
        assertShows(after, "La fecha de fin no puede ser anterior a la de inicio");
    }

    @Test
    public void incidentsOfTheYearAreListed() {
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Incidencias");
        assertEquals(IncidentsQueryActivity.class, query.getClass());
        Activity list = AppRun.tap(query, "Consultar");
        assertEquals(ShowIncidentsActivity.class, list.getClass());
        // The incident counts 3 días, its start and end days both included.
        assertShows(list, "Incidencia: Baja por enfermedad", "3 días", "Fecha de inicio: 14/05/2026", "Fecha de fin: 16/05/2026");
    }

    @Test
    public void yearWithoutIncidentsShowsThePlaceholder() {
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Incidencias");
        // The year selector opens an AlertDialog holding a NumberPicker.
        query.findViewById(R.id.yearpicker_incidents).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The years run newest first: one step down is last year, which has no incidents.
        NumberPicker picker = AppRun.first(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The value is set on the picker directly and then confirmed through the positive button,
        // as the user would.
        picker.setValue(picker.getValue() + 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(query);
        assertEquals(NoIncidentsActivity.class, AppRun.tap(query, "Consultar").getClass());
    }

    private static Activity dayRecords() {
        // Opens Registro de jornada and consults at once with the default selection.
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Registro de jornada");
        assertEquals(DayRecordQueryActivity.class, query.getClass());
        return AppRun.tap(query, "Consultar");
    }

    @Test
    public void dayRecordsOfTheYearWithTheirWorkedTime() {
        Activity list = dayRecords();
        assertEquals(DayRecordListActivity.class, list.getClass());
        // The year total, 18 horas y 45 minutos, is larger than the two days checked here add up
        // to (5 h 0 min + 7 h 45 min = 12 h 45 min), so more days count towards it.
        assertShows(list, "01/12/2026", "5 horas y 0 minutos", "02/12/2026", "7 horas y 45 minutos", "Año 2026", "18 horas y 45 minutos");
    }

    @Test
    public void dayRecordDetailShowsItsCheckIns() {
        Activity detail = AppRun.tap(dayRecords(), "02/12/2026");
        assertEquals(DayRecordDetailActivity.class, detail.getClass());
        // Check-ins pair as entry and exit: 09:05 to 13:50 is 4 h 45 min and 17:00 to 20:00 is 3
        // h, together the 7 horas y 45 minutos the list shows for this day.
        assertShows(detail, "Fichajes del 02", "09:05", "13:50", "17:00", "20:00", "Entrada", "Salida", "Punto de venta 0451");
    }

    @Test
    public void dayWithoutCheckInsSaysSo() {
        // A day listed in the records but without check-ins opens the same detail screen, with a
        // message in place of the check-ins.
        Activity detail = AppRun.tap(dayRecords(), "03/12/2026");
        assertEquals(DayRecordDetailActivity.class, detail.getClass());
        assertShows(detail, "No hay fichajes registrados este día");
    }
}
