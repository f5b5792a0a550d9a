/*
 * Walks the seller's screens under "Oficina virtual" and under the payroll sales menu, using
 * servers started once for the class. The tests check which activity appears and what it shows.
 * open logs the seller in and taps a path of menu entries, and office puts "Oficina virtual" in
 * front of that path. shows and on turn the screen's text and class name into assertions, and both
 * print the shown text on failure. Activities are matched by simple class name strings, so
 * renaming one breaks its test. One test restarts the servers with changed seed data and restores
 * the normal seed in finally.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Seller area (manage menu 202 and "Oficina virtual" 701-712) driven as the seller does. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that whole lists are laid out.
@Config(qualifiers = "h1600dp")
public class SellerAreaTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the whole class; every test reads the same seed unless it restarts the
        // servers itself.
        AppRun.startServers();
    }

    /** Logs the seller in, opens the manage tab and follows the given menu entries. */
    private static Activity open(String... path) {
        // Always the seller and the first manage entry. Each tap returns the shown activity, which
        // feeds the next tap.
        Activity screen = AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1");
        for (String item : path) {
            screen = AppRun.tap(screen, item);
        }
        return screen;
    }

    private static Activity office(String... path) {
        // One slot longer than the path, with "Oficina virtual" first. With no arguments, the
        // result is just that entry, so office() stops at the office menu.
        String[] full = new String[path.length + 1];
        full[0] = "Oficina virtual";
        System.arraycopy(path, 0, full, 1, path.length);
        return open(full);
    }

    private static void shows(Activity screen, String... texts) {
        String shown = AppRun.shownText(screen);
        for (String text : texts) {
            // The message names the activity and dumps everything shown, so a failure tells which
            // text was missing and where.
            assertTrue(screen.getClass().getSimpleName() + " lacks \"" + text + "\":\n" + shown, shown.contains(text));
        }
    }

    private static void on(Activity screen, String simpleName) {
        // The shown text is the failure message; the expected name is compared with the actual
        // activity's simple name.
        assertEquals(AppRun.shownText(screen), simpleName, screen.getClass().getSimpleName());
    }

    // 701 packages
    @Test
    public void packagesOfTheChosenTypeAreListed() {
        Activity screen = office("Control de paquetes");
        AppRun.pick(screen, R.id.typeSelectorList, "Paquetes por retirar");
        screen = AppRun.tap(screen, "Confirmar");
        on(screen, "ShowPackagesListActivity");
        shows(screen, "Paquetes por retirar", "PQ-771");
    }

    @Test
    public void packagesAreFilteredByNumberEnding() {
        // The office menu is kept so both queries start from it without logging in again.
        Activity office = office();
        Activity screen = AppRun.tap(office, "Control de paquetes");
        AppRun.pick(screen, R.id.typeSelectorList, "Paquetes por retirar");
        // Filters by the package number's ending; a matching ending keeps the package listed.
        AppRun.type(screen.findViewById(R.id.inputTermination), "345");
        shows(AppRun.tap(screen, "Confirmar"), "Paquete PQ-771");

        screen = AppRun.tap(office, "Control de paquetes");
        AppRun.pick(screen, R.id.typeSelectorList, "Paquetes por retirar");
        AppRun.type(screen.findViewById(R.id.inputTermination), "999");
        screen = AppRun.tap(screen, "Confirmar");
        on(screen, "ShowPackagesListActivity");
        // An ending that matches nothing still opens the list screen but leaves the package out.
        assertTrue(AppRun.shownText(screen), !AppRun.shownText(screen).contains("PQ-771"));
    }

    @Test
    public void withdrawnPackagesOfASellerWithoutThemShowZeroTotals() throws Exception {
        // Restarts the servers with the first user's withdrawn count set to "0" and an empty
        // withdrawn list.
        AppRun.startServers(AppRun.seed(seed -> {
            JsonObject packages = seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("packages");
            packages.addProperty("C_RETIRADO", "0");
            packages.add("ListaPaquetesRetirado", new JsonArray());
        }));
        try {
            Activity screen = office("Control de paquetes");
            AppRun.pick(screen, R.id.typeSelectorList, "Paquetes retirados");
            screen = AppRun.tap(screen, "Confirmar");
            on(screen, "ShowPackagesListActivity");
            shows(screen, "Paquetes que se han retirado.");
            // All three header totals must read "0" when the list is empty.
            for (int total : new int[] {R.id.numberHeaderError, R.id.textDate, R.id.numberHeaderWarning}) {
                assertEquals("0", ((TextView) screen.findViewById(total)).getText().toString());
            }
        } finally {
            // Runs even when an assertion fails, so the changed seed never reaches other tests.
            AppRun.startServers();
        }
    }

    // 702 lottery store
    @Test
    public void storeListsBooksAndTheirDetail() {
        Activity screen = office("Almacén");
        shows(screen, "Rasca Oro");
        // Tapping the book's name opens its detail.
        screen = AppRun.tap(screen, "Rasca Oro");
        on(screen, "CalraLioDetailActivity");
        shows(screen, "L-88001", "En venta");
    }

    // 703x prizes
    @Test
    public void passivePrizesShowTheDraws() {
        Activity screen = office("Premios", "Premios pasiva");
        on(screen, "PassivePrizeActivity");
        // Each category with its prizes, their sum and the category's total, as the seed has them.
        shows(screen, "CD 1ª", "2 uds.", "Total: 70.000,00 €", "5 cifras y serie", "2 unidades", "70.000,00 €");
        // No "null" on screen means every shown field got a value.
        assertTrue(AppRun.shownText(screen), !AppRun.shownText(screen).contains("null"));
    }

    @Test
    public void activePrizesShowTheDraws() {
        Activity screen = office("Premios", "Premios repartidos");
        on(screen, "WeltaVikActivity");
        shows(screen, "11 aciertos");
    }

    @Test
    public void instantPrizesShowTheGames() {
        Activity screen = office("Premios", "Premios instantánea");
        on(screen, "InstantPrizeActivity");
        shows(screen, "Rasca Oro", "Premio mayor", "Cantidad 2", "Total 50.000,00 €");
    }

    // 704 commissions
    @Test
    public void commissionsOfTheMonthAreShown() {
        // The query screen's "Comisiones" button opens the month's breakdown; "Ventas" on the same
        // screen opens sales.
        Activity screen = AppRun.tap(office("Comisiones"), "Comisiones");
        on(screen, "ShowCommissionsActivity");
        // November of the seed: 446,88 of commissions plus its DSum of 3.724,00 (no high-percentage or vacation amounts).
        assertEquals("4.170,88 €", ((TextView) screen.findViewById(R.id.tvTotalRealCommission)).getText().toString());
        // Guards against missing amounts being rendered as the text "null".
        assertTrue(AppRun.shownText(screen), !AppRun.shownText(screen).contains("null"));
    }

    @Test
    public void annualCommissionsAddUpTheYear() {
        Activity screen = office("Comisiones");
        // Entry "13" selects the whole year, as the period line checked next shows.
        AppRun.pick(screen, R.id.monthSelector, "13");
        shows(screen, "01/01/2026 - 31/12/2026");
        screen = AppRun.tap(screen, "Comisiones");
        on(screen, "ShowCommissionsActivity");
        // November and September of the seed: 3.724,00 + 446,88 and 1.200,00 + 96,00.
        shows(screen, "01/01/2026 - 31/12/2026", "5.466,88 €");
    }

    @Test
    public void salesOfTheMonthFromCommissions() {
        Activity screen = AppRun.tap(office("Comisiones"), "Ventas");
        on(screen, "ShowSalesActivity");
        shows(screen, "Cupón diario", "2.320,00 €");
    }

    // 705 simulation
    @Test
    public void simulationOfTheChosenCentre() {
        Activity screen = office("Simulación de comisiones");
        // "Completa" is shown before any centre is chosen.
        shows(screen, "Completa");
        AppRun.pick(screen, R.id.textSelectorList, "Madrid Centro");
        screen = AppRun.tap(screen, "Consultar");
        on(screen, "ShowSimulationCommissionsActivity");
    }

    // 706 statistics
    @Test
    public void salesStatisticsOfThePeriod() {
        Activity screen = AppRun.tap(office("Estadísticas de venta"), "Continuar");
        on(screen, "ShowSalesStatisticsActivity");
        shows(screen, "Total de ventas por producto", "Cupón diario");
    }

    @Test
    public void periodWithoutStatisticsShowsThePlaceholder() {
        Activity screen = office("Estadísticas de venta");
        AppRun.pick(screen, R.id.month, "10");
        // This month and product have no data, so the flow ends on the placeholder activity
        // instead of the results.
        AppRun.pick(screen, R.id.products, "Cuponazo");
        screen = AppRun.tap(screen, "Continuar");
        on(screen, "NoStatisticsActivity");
        shows(screen, screen.getString(R.string.info_empty_statistics));
    }

    // 202 sales
    @Test
    public void salesOfTheMonth() {
        Activity screen = AppRun.tap(open("Nóminas", "Ventas"), "Consultar");
        on(screen, "ShowSalesActivity");
        shows(screen, "Cupón diario", "2.320,00 €", "Cuponazo");
    }

    @Test
    public void monthWithoutSalesShowsThePlaceholder() {
        Activity screen = open("Nóminas", "Ventas");
        // A month without sales sends this flow to its placeholder activity.
        AppRun.pick(screen, R.id.selectorMonth, "09");
        screen = AppRun.tap(screen, "Consultar");
        on(screen, "NoSalesActivity");
        shows(screen, "No hay ventas para el periodo seleccionado.");
    }

    @Test
    public void commissionsMonthWithoutSalesSaysSo() {
        Activity screen = office("Comisiones");
        AppRun.pick(screen, R.id.monthSelector, "09");
        screen = AppRun.tap(screen, "Ventas");
        // The same empty month in the commissions flow keeps the query screen and explains with a
        // dialog instead.
        on(screen, "CommissionsQueryActivity");
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("No hay ventas para el periodo seleccionado."));
    }

    // 7071 income
    @Test
    public void incomeIsRecordedAndReported() {
        // The liquidation menu is kept so income entry and the report both start from it.
        Activity liquidation = office("Liquidación");
        Activity screen = AppRun.tap(liquidation, "Ingresos en cuenta");
        AppRun.pick(screen, R.id.spinnerProduct, "Lotería instantánea");
        AppRun.pick(screen, R.id.spinnerDate, "02/12/2026");
        // The amount uses a comma for decimals, and the report below must show it the same way.
        AppRun.type(screen.findViewById(R.id.textInputIban), "75,50");
        on(AppRun.tap(screen, "Solicitar"), "SendLiquidationActivity");

        screen = AppRun.tap(AppRun.tap(liquidation, "Informes"), "Informe por productos");
        AppRun.pick(screen, R.id.productSelector, "Lotería instantánea");
        AppRun.pick(screen, R.id.productDateSelector, "02/12/2026");
        screen = AppRun.tap(screen, "Consultar");
        on(screen, "ShowReportActivity");
        shows(screen, "75,50");
        // No dialog text means the report opened without an error message.
        assertEquals("", AppRun.dialogText());
    }

    @Test
    public void incomeWithoutAmountIsRefused() {
        Activity screen = office("Liquidación", "Ingresos en cuenta");
        AppRun.pick(screen, R.id.spinnerProduct, "Cupón diario");
        screen = AppRun.tap(screen, "Solicitar");
        // A refusal keeps the form activity and marks the empty field.
        on(screen, "PelneTixActivity");
        shows(screen, "Campo obligatorio");
    }

    // 70721 report by dates
    @Test
    public void reportOfTheMonth() {
        Activity screen = office("Liquidación", "Informes", "Informe por fechas");
        // This selector takes month names, while others take numbers.
        AppRun.pick(screen, R.id.monthSelector, "Noviembre");
        screen = AppRun.tap(screen, "Consultar");
        on(screen, "ShowReportActivity");
        shows(screen, "180,25", "1.020,50");
        // The total is the sum of the listed amounts: 180,25 + 1.020,50 = 1.200,75.
        assertEquals("1.200,75", ((TextView) screen.findViewById(R.id.textTotal)).getText().toString());
    }

    @Test
    public void monthWithoutIncomeGivesAMessage() {
        Activity screen = office("Liquidación", "Informes", "Informe por fechas");
        AppRun.pick(screen, R.id.monthSelector, "Enero");
        screen = AppRun.tap(screen, "Consultar");
        on(screen, "LiquidationReportDatesActivity");
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("No hay ingresos para los datos seleccionados."));
    }

    // 7073 daily liquidation
    @Test
    public void dailyLiquidationOfTheDay() {
        Activity screen = office("Liquidación", "Liquidación diaria");
        screen.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 11 is December.
        dialog.updateDate(2026, 11, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen = AppRun.tap(screen, "Enviar");
        shows(screen, "Resumen", "Productos activos", "Saldo a favor");
    }

    @Test
    public void dayWithoutLiquidationSaysSo() {
        Activity screen = office("Liquidación", "Liquidación diaria");
        screen.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The next day has no liquidation data, so sending shows the empty-day message instead of
        // the summary.
        dialog.updateDate(2026, 11, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shows(AppRun.tap(screen, "Enviar"), "No hay datos de liquidación para la fecha seleccionada.");
    }

    // 708 mobile mode
    @Test
    public void mobileModeIsSaved() {
        Activity screen = office("Modo móvil");
        AppRun.pick(screen, R.id.selectorDeiteo, "Tarjeta SIM de empresa");
        check(screen.findViewById(R.id.switchConditions));
        // Both switches must be on for saving to move to the confirmation activity.
        check(screen.findViewById(R.id.switchMobilityPolicy));
        on(AppRun.tap(screen, "Guardar"), "SendDeiteoActivity");
    }

    @Test
    public void mobileModeNeedsThePolicyAccepted() {
        Activity screen = office("Modo móvil");
        AppRun.pick(screen, R.id.selectorDeiteo, "Tarjeta SIM de empresa");
        // Without the switches turned on, saving keeps the form activity.
        on(AppRun.tap(screen, "Guardar"), "DeiteoActivity");
    }

    /**
     * The custom switch view holds the real toggle under switchButton. setChecked fires any
     * checked-change listener, as a tap would.
     */
    private static void check(View switchCustom) {
        ((CompoundButton) switchCustom.findViewById(R.id.switchButton)).setChecked(true);
    }

    // 710 point of sale
    @Test
    public void pointOfSaleFileIsOffered() {
        shows(office("Punto de venta"), "Ya tienes disponible el fichero de asignación de puntos de venta.");
    }

    @Test
    public void pointOfSaleFileIsSaved() {
        Activity screen = office("Punto de venta");
        // Grants storage permission first, unlike the last test, which checks the same kind of
        // save without it.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.tvDownloadFilePDF).performClick();
        AppRun.settle(screen);
        // The file is expected in the app's own downloads folder, under the name from the string
        // resource.
        java.io.File file = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                screen.getString(R.string.title_point_sale_query_pdf));
        // length() is 0 for a missing file, so this proves the file was written and is not empty.
        assertTrue(file.getPath(), file.length() > 0);
    }

    // 712 municipalities
    @Test
    public void placesOfTheChosenCentre() {
        Activity screen = office("Municipios");
        AppRun.pick(screen, R.id.tslCenters, "Madrid Centro");
        screen = AppRun.tap(screen, "Solicitar");
        on(screen, "MunicipalityPlacesDetailActivity");
        shows(screen, "Madrid", "Agencia Alcalá", "Alcalá de Henares");
    }

    @Test
    public void placesNeedACentre() {
        Activity screen = AppRun.tap(office("Municipios"), "Solicitar");
        on(screen, "MunicipalityPlacesActivity");
        shows(screen, "Campo obligatorio");
    }

    @Test
    public void packageDetailShowsItsProducts() {
        Activity screen = office("Control de paquetes");
        AppRun.pick(screen, R.id.typeSelectorList, "Paquetes por retirar");
        screen = AppRun.tap(AppRun.tap(screen, "Confirmar"), "Paquete PQ-771");
        on(screen, "ShowPackagesActivity");
        shows(screen, "Cupón diario", "Rasca Oro");
        // The row label pairs the product with its day as the list shows it.
        screen = AppRun.tap(screen, "Cupón diario - 04/12");
        on(screen, "ShowPackageDetailActivity");
        shows(screen, "12345");
    }

    @Test
    public void commissionDetailOfTheMonth() {
        Activity screen = AppRun.tap(office("Comisiones"), "Comisiones");
        // The breakdown shows the seed's base amount and rate before the payroll detail is opened.
        shows(screen, "3.724,00 €", "12,00 %");
        screen = AppRun.tap(screen, "Nómina");
        on(screen, "ShowVariableCommissionsActivity");
    }

    @Test
    public void simulationSaleAndGroupDetail() {
        Activity screen = office("Simulación de comisiones");
        AppRun.pick(screen, R.id.textSelectorList, "Madrid Centro");
        screen = AppRun.tap(screen, "Consultar");
        screen.findViewById(R.id.bView).performClick();
        // bView is clicked directly, so settling is needed to pick up the detail activity it
        // opens.
        screen = AppRun.settle(screen);
        on(screen, "SimulationCommissionsDetailActivity");
        screen = AppRun.tap(screen, "Cupón diario");
        on(screen, "SimulationCommissionsGroupDetailActivity");
    }

    @Test
    public void saleDetailAndCaption() {
        Activity screen = AppRun.tap(AppRun.tap(open("Nóminas", "Ventas"), "Consultar"), "Cupón diario");
        on(screen, "ShowSaleDetailActivity");
        screen.findViewById(R.id.btnPassiveRequest).performClick();
        // The caption screen is reached by a button, not a tap on text, so it is settled
        // explicitly.
        on(AppRun.settle(screen), "ShowSaleDetailCaptionActivity");
    }

    @Test
    public void salesPdfIsSaved() {
        Activity screen = AppRun.tap(open("Nóminas", "Ventas"), "Consultar");
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = AppRun.tap(screen, "Descargar");
        // Fixed name of the sales PDF in the app's downloads folder.
        java.io.File file = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "DetalleVentas.pdf");
        assertTrue(file.getPath(), file.length() > 0);
    }

    @Test
    public void salesPdfIsSavedWithoutStoragePermission() {
        Activity screen = AppRun.tap(AppRun.tap(open("Nóminas", "Ventas"), "Consultar"), "Descargar");
        java.io.File file = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "DetalleVentas.pdf");
        // getExternalFilesDir belongs to the app, so writing there succeeds without the storage
        // permission.
        assertTrue(file.getPath(), file.length() > 0);
    }
}
