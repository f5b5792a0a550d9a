package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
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
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivity;
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate;

import java.util.Calendar;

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
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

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
        assertShows(list, "Tipo: Asuntos propios", "Código: 4001", "Fecha: 03/11/2026", "Estado: Aceptada");
    }

    @Test
    public void requestDetailShowsTheRequest() {
        Activity detail = AppRun.tap(AppRun.tap(requestsQuery(), "Consultar"), "Tipo: Asuntos propios");
        assertEquals(DetailCompleteRequestActivity.class, detail.getClass());
        assertShows(detail, "Detalle de la solicitud", "Código: 4001", "Estado: Aceptada", "10/11/2026");
    }

    @Test
    public void holidayRequestOpensTheHolidaysDetail() {
        Activity query = AppRun.tap(queries("87654321X", "Portal2026", "Gestion2"), "Solicitudes");
        Activity detail = AppRun.tap(AppRun.tap(query, "Consultar"), "Tipo: Vacaciones");
        assertEquals(AppRun.shownText(detail), HolidaysDetailActivity.class, detail.getClass());
        assertShows(detail, "4101");
    }

    @Test
    public void requestTypeWithoutRequestsShowsThePlaceholder() {
        Activity query = choose(requestsQuery(), R.id.categoryList, 2);
        assertShows(query, "Lactancia");
        assertEquals(NoRequestsActivity.class, AppRun.tap(query, "Consultar").getClass());
    }

    @Test
    public void requestTypeWithSubtypesAsksForOne() {
        Activity query = choose(requestsQuery(), R.id.categoryList, 1);
        Activity after = AppRun.tap(query, "Consultar");
        assertEquals(RequestsQueryActivity.class, after.getClass());
        assertShows(after, "Campo obligatorio");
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
        assertShows(list, "Incidencia: Baja por enfermedad", "3 días", "Fecha de inicio: 14/05/2026", "Fecha de fin: 16/05/2026");
    }

    @Test
    public void yearWithoutIncidentsShowsThePlaceholder() {
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Incidencias");
        query.findViewById(R.id.yearpicker_incidents).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The years run newest first: one step down is last year, which has no incidents.
        NumberPicker picker = findPicker(dialog.getWindow().getDecorView());
        picker.setValue(picker.getValue() + 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(query);
        assertEquals(NoIncidentsActivity.class, AppRun.tap(query, "Consultar").getClass());
    }

    private static NumberPicker findPicker(android.view.View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity dayRecords() {
        Activity query = AppRun.tap(queries("12345678Z", "Clave2026", "Gestion1"), "Registro de jornada");
        assertEquals(DayRecordQueryActivity.class, query.getClass());
        return AppRun.tap(query, "Consultar");
    }

    @Test
    public void dayRecordsOfTheYearWithTheirWorkedTime() {
        Activity list = dayRecords();
        assertEquals(DayRecordListActivity.class, list.getClass());
        assertShows(list, "01/12/2026", "5 horas y 0 minutos", "02/12/2026", "7 horas y 45 minutos", "Año 2026", "18 horas y 45 minutos");
    }

    @Test
    public void dayRecordDetailShowsItsCheckIns() {
        Activity detail = AppRun.tap(dayRecords(), "02/12/2026");
        assertEquals(DayRecordDetailActivity.class, detail.getClass());
        assertShows(detail, "Fichajes del 02", "09:05", "13:50", "17:00", "20:00", "Entrada", "Salida", "Punto de venta 0451");
    }
}
