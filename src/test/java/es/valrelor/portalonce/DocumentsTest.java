/*
 * Drives the document screens end to end under Robolectric. Shared servers are started once; each
 * test then logs in, reaches the manage tab through the AppRun helpers, and taps visible labels to
 * move between activities. Each test checks the resulting activity class and the text on screen.
 * Download tests grant storage permission, tap a button through download(), let the screen settle,
 * and then look for the expected file by name or prefix in the app's external Downloads folder.
 * Dialog options are picked by index, row buttons are found by walking up from a title view, and
 * download buttons are counted from the shown text.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumActivity;
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsActivity;
import es.valrelor.portalonce.presentation.paysheetpaper.PaySheetPaperActivity;
import es.valrelor.portalonce.presentation.paysheetrequest.PaySheetRequestActivity;
import es.valrelor.portalonce.presentation.placeholder.SendPaySheetPaperActivity;
import es.valrelor.portalonce.presentation.placeholder.SendProcedureActivity;
import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryActivity;
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.WithholdingCertificateQueryActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificateActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Pay sheets, certificates and documents (menu 201, 404, 3, 6 and 9) driven from the manage tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DocumentsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

    private static Activity sections() {
        // Every test except hoursAnnexDownloadSavesItsPdf starts from this same seeded user and
        // manage choice; that test logs in as a second user whose sheet has different annexes.
        return AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1");
    }

    /** Opens a list selector and picks the option at the index, as the user does in its dialog. */
    private static Activity choose(Activity screen, int selectorId, int index) {
        // Clicking the selector opens its dialog, and the latest dialog is taken to be that one.
        // The cast assumes an androidx AlertDialog, so a selector showing another dialog type
        // fails here. The index is passed as both position and id.
        screen.findViewById(selectorId).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // Callers reassign their reference to the activity returned after settling, because the
        // pick may update the screen.
        return AppRun.settle(screen);
    }

    /** The file the screen saved in its Downloads folder, or fails listing what is there. */
    private static File downloaded(Activity screen, String name) {
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // The assertion message lists what the folder holds, so a wrong file name shows the names
        // that were actually saved.
        assertTrue(name + " not in " + String.join(",", file.getParentFile().list()), file.isFile());
        return file;
    }

    /**
     * Taps a download button. Saving into the shared Downloads collection ends by closing a file
     * descriptor, which Robolectric can only do when the test JVM opens java.io to it
     * (--add-opens java.base/java.io=ALL-UNNAMED in surefire's argLine); without that the close
     * fails after the file is written, and only that failure is let through here.
     */
    private static void download(View button) {
        try {
            button.performClick();
        } catch (RuntimeException e) {
            // The exception is matched by exact class name, so subclasses and every other
            // RuntimeException still propagate and fail the test.
            if (!e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
                throw e;
            }
        }
    }

    private static void allowStorage(Activity screen) {
        // Grants the permission through Robolectric's shadow of the application, so the screen's
        // permission check passes. Tests that skip this call exercise the ungranted path.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Activity paySheetQuery() {
        Activity query = AppRun.tap(AppRun.tap(sections(), "Nóminas"), "Consulta de nóminas");
        assertEquals(PaySheetQueryActivity.class, query.getClass());
        String shown = AppRun.shownText(query);
        // The default selections must already show the seeded year, month and sheet title, which
        // lets paySheet() submit without picking anything.
        assertTrue(shown, shown.contains("2026") && shown.contains("Noviembre") && shown.contains("Nómina noviembre 2026"));
        return query;
    }

    private static Activity paySheet() {
        // Submits with the defaults, which yields the November sheet.
        return AppRun.tap(paySheetQuery(), "Consultar");
    }

    /** How many download buttons the screen shows. */
    private static long downloadButtons(Activity screen) {
        // Counts only lines exactly equal to "Descargar" after splitting the shown text on
        // newlines; a line with extra text is not counted.
        return java.util.Arrays.stream(AppRun.shownText(screen).split("\n")).filter("Descargar"::equals).count();
    }

    @Test
    public void paySheetQueryShowsTheChosenPaySheet() {
        Activity query = paySheetQuery();
        Activity shown = AppRun.tap(query, "Consultar");
        assertEquals(ShowPaySheetActivity.class, shown.getClass());
        String text = AppRun.shownText(shown);
        assertTrue(text, text.contains("Detalle de nómina") && text.contains("GARCIA LOPEZ, ANA") && text.contains("Cupón diario"));
        assertTrue(text, text.contains("Líquido a percibir") && text.contains("1.550.00"));

        // October's sheet has no annex: only the sheet's own download shows.
        AppRun.pick(query, R.id.selector_month, "Octubre");
        Activity october = AppRun.tap(query, "Consultar");
        assertTrue(AppRun.shownText(october), AppRun.shownText(october).contains("1.455.00"));
        // A count of one means every annex button is hidden for this month.
        assertEquals(1, downloadButtons(october));
    }

    @Test
    public void paySheetDownloadSavesItsPdf() throws Exception {
        Activity shown = paySheet();
        allowStorage(shown);
        download(shown.findViewById(R.id.buttonDownloadPaySheet));
        AppRun.settle(shown);
        // Exactly one file must match the prefix. Reading the content as ISO-8859-1 maps each byte
        // to one char, so the %PDF header is checked byte for byte.
        File[] files = shown.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, n) -> n.startsWith("1_100001_112026"));
        assertEquals(1, files.length);
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void withholdingCertificateShowsRecipientAndPayer() {
        Activity query = AppRun.tap(sections(), "Certificado de retenciones");
        assertEquals(WithholdingCertificateQueryActivity.class, query.getClass());
        assertTrue(AppRun.shownText(query).contains("2025"));
        Activity shown = AppRun.tap(query, "Consultar");
        assertEquals(ShowWithholdingCertificateActivity.class, shown.getClass());
        String text = AppRun.shownText(shown);
        assertTrue(text, text.contains("GARCIA LOPEZ, ANA") && text.contains("Datos del pagador"));
        assertTrue(text, text.contains("ORGANIZACION VALRELOR DE VENDEDORES") && text.contains("Q2866001G"));
        allowStorage(shown);
        download(shown.findViewById(R.id.downloadButton));
        AppRun.settle(shown);
        // The expected file name is built from the user's identifier, the year and a trailing 1.
        assertTrue(downloaded(shown, "IRPF_12345678Z_2025_1.pdf").length() > 0);
    }

    @Test
    public void otherDocumentsListAndDownloadOne() throws Exception {
        Activity documents = AppRun.tap(sections(), "Otros documentos");
        assertEquals(OtherDocumentsActivity.class, documents.getClass());
        String text = AppRun.shownText(documents);
        assertTrue(text, text.contains("Contrato de trabajo") && text.contains("Protocolo de prevención"));
        allowStorage(documents);
        View row = titled(documents.getWindow().getDecorView(), "Contrato de trabajo");
        // Walks up from the title until an ancestor contains a download button, so the button
        // tapped is the one in the same row as "Contrato de trabajo" and not another document's.
        while (row.findViewById(R.id.button_download) == null) {
            row = (View) row.getParent();
        }
        download(row.findViewById(R.id.button_download));
        AppRun.settle(documents);
        assertTrue(Files.size(downloaded(documents, "contrato_100001.pdf").toPath()) > 0);
    }

    @Test
    public void curriculumDownloadSavesTheCv() {
        Activity cv = AppRun.tap(sections(), "Currículum");
        assertEquals(DownloadCurriculumActivity.class, cv.getClass());
        allowStorage(cv);
        // Tapped through AppRun.tap instead of download(), so an InaccessibleObjectException
        // raised here is not absorbed.
        AppRun.tap(cv, "Descargar");
        assertTrue(downloaded(cv, "CV_12345678Z.pdf").length() > 0);
    }

    @Test
    public void paySheetRequestWithEmptyAmountShowsRequiredFields() {
        Activity request = AppRun.tap(AppRun.tap(sections(), "Trámites"), "Anticipo de nómina");
        assertEquals(PaySheetRequestActivity.class, request.getClass());
        // Submitting with nothing filled must leave the user on the request screen with "Campo
        // obligatorio" shown.
        Activity after = AppRun.tap(request, "Enviar");
        assertEquals(PaySheetRequestActivity.class, after.getClass());
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
    }

    @Test
    public void paySheetRequestIsSent() {
        Activity request = AppRun.tap(AppRun.tap(sections(), "Trámites"), "Anticipo de nómina");
        request = choose(request, R.id.payMethodSelector, 1);
        request = choose(request, R.id.paymentSelector, 0);
        // Below the accrued amount on any day of the month (the seeded salary over 31 days).
        AppRun.type(request.findViewById(R.id.amountInput), "50");
        Activity sent = AppRun.tap(request, "Enviar");
        // On failure the message is the text that was on screen, which shows why the screen did
        // not advance.
        assertEquals(AppRun.shownText(sent), SendProcedureActivity.class, sent.getClass());
    }

    @Test
    public void paySheetAccruedAmountComesFromTheServer() {
        Activity request = AppRun.tap(AppRun.tap(sections(), "Trámites"), "Anticipo de nómina");
        // Uses the first payment method, where the sending tests use the second.
        request = choose(request, R.id.payMethodSelector, 0);
        request = choose(request, R.id.paymentSelector, 0);
        request.findViewById(R.id.accruedButton).performClick();
        AppRun.settle(request);
        String accrued = ((es.valrelor.passwordmanager.core.presentation.widgets.TextInput) request.findViewById(R.id.accruedInput)).getValue();
        // Only checks that some digit came back, not a particular amount.
        assertTrue(accrued, accrued.matches(".*[0-9].*"));
    }

    @Test
    public void paySheetAccruedWithoutTypeAsksForIt() {
        Activity request = AppRun.tap(AppRun.tap(sections(), "Trámites"), "Anticipo de nómina");
        // The pay method selector is left untouched; asking for the accrued amount must then
        // prompt for the payroll type instead.
        request = choose(request, R.id.paymentSelector, 0);
        request.findViewById(R.id.accruedButton).performClick();
        assertTrue(AppRun.shownText(AppRun.settle(request)).contains("Selecciona el tipo de nómina"));
    }

    @Test
    public void paperPaySheetChoiceIsStored() {
        Activity home = sections();
        // Nothing in the app opens this screen; it is started as its navigator entry would.
        Activity paper = AppRun.settle(AppRun.start(new Intent(home, PaySheetPaperActivity.class)));
        // The switch starts off for this user, so the later checked state can only come from the
        // stored choice.
        assertFalse(((android.widget.Switch) paper.findViewById(R.id.switchButton)).isChecked());
        paper.findViewById(R.id.switchButton).performClick();
        Activity sent = AppRun.tap(paper, "Enviar");
        assertEquals(SendPaySheetPaperActivity.class, sent.getClass());
        assertTrue(AppRun.shownText(sent).contains("A partir de ahora recibirás tu nómina también en papel."));
        // A fresh activity instance must show the switch checked, proving the choice outlived the
        // screen that set it.
        Activity again = AppRun.settle(AppRun.start(new Intent(home, PaySheetPaperActivity.class)));
        assertTrue(((android.widget.Switch) again.findViewById(R.id.switchButton)).isChecked());
    }

    @Test
    public void erteCertificateShowsItsTextAndDownloads() {
        // Picks the second year option; the screen must then show 99, which is also the end of the
        // file name checked below.
        Activity query = choose(AppRun.tap(sections(), "Certificado de retenciones"), R.id.etYear, 1);
        assertTrue(AppRun.shownText(query).contains("99"));
        Activity erte = AppRun.tap(query, "Consultar");
        assertEquals(ErteCertificateActivity.class, erte.getClass());
        assertTrue(AppRun.shownText(erte).contains("Prestaciones por ERTE abonadas por la empresa en 2024."));
        allowStorage(erte);
        download(erte.findViewById(R.id.downloadCertificateButton));
        AppRun.settle(erte);
        // Exactly one file must match ERTE_, any middle part, then _2024_99.pdf.
        assertEquals(1, erte.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, n) -> n.startsWith("ERTE_") && n.endsWith("_2024_99.pdf")).length);
    }

    @Test
    public void mobilityCertificateShowsItsText() {
        Activity query = choose(AppRun.tap(sections(), "Certificado de retenciones"), R.id.etYear, 1);
        // Also picks the second order-number option, and with that the same Consultar opens the
        // mobility certificate instead of the ERTE one.
        query = choose(query, R.id.etOrderNumber, 1);
        Activity mobility = AppRun.tap(query, "Consultar");
        assertEquals(MobilityCertificateActivity.class, mobility.getClass());
        assertTrue(AppRun.shownText(mobility).contains("Gastos de movilidad geográfica exentos en 2024."));
    }

    @Test
    public void paySheetRequestAboveTheAccruedAmountShowsTheServerMessage() {
        Activity request = AppRun.tap(AppRun.tap(sections(), "Trámites"), "Anticipo de nómina");
        request = choose(request, R.id.payMethodSelector, 1);
        request = choose(request, R.id.paymentSelector, 0);
        // An amount of 99999 is meant to exceed the accrued amount, so the request stays on its
        // screen and the server's message appears in a dialog.
        AppRun.type(request.findViewById(R.id.amountInput), "99999");
        Activity after = AppRun.tap(request, "Enviar");
        assertEquals(PaySheetRequestActivity.class, after.getClass());
        assertTrue(AppRun.dialogText(), AppRun.dialogText().contains("supera el devengado"));
    }

    @Test
    public void paySheetAnnexDownloadSavesItsPdf() {
        Activity shown = paySheet();
        assertTrue(AppRun.shownText(shown).contains("Anexo de incentivos comerciales"));
        allowStorage(shown);
        download(shown.findViewById(R.id.buttonDownloadICAnexo));
        AppRun.settle(shown);
        assertEquals(1, shown.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, n) -> n.startsWith("Anexo_InformacionComplementaria_") && n.endsWith("112026.pdf")).length);
    }

    @Test
    public void paySheetAnnexIsSavedWithoutStoragePermission() {
        Activity shown = paySheet();
        download(shown.findViewById(R.id.buttonDownloadICAnexo));
        AppRun.settle(shown);
        // Storage needs no grant on this Android: the annex asked for is saved, not the sheet.
        assertEquals(1, shown.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, n) -> n.startsWith("Anexo_InformacionComplementaria_") && n.endsWith("112026.pdf")).length);
        // No sheet file may appear, so tapping the annex button saved only the annex.
        assertEquals(0, shown.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, n) -> n.startsWith("1_100001_112026")).length);
    }

    @Test
    public void hoursAnnexDownloadSavesItsPdf() throws Exception {
        Activity sections = AppRun.manage(AppRun.logIn(AppRun.launch(), "87654321X", "Portal2026"), "Gestion2");
        Activity shown = AppRun.tap(AppRun.tap(AppRun.tap(sections, "Nóminas"), "Consulta de nóminas"), "Consultar");
        assertEquals(ShowPaySheetActivity.class, shown.getClass());
        // The sheet and its hours annex, no IC annex.
        assertEquals(2, downloadButtons(shown));
        // The hours-annex button must be visible, not merely present in the layout.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.buttonDownloadHoursAnexo).getVisibility());
        allowStorage(shown);
        download(shown.findViewById(R.id.buttonDownloadHoursAnexo));
        AppRun.settle(shown);
        // The file name carries this second user's code, unlike the first user's sheet files.
        File annex = downloaded(shown, "AnexoHoras_200002_112026.pdf");
        assertTrue(new String(Files.readAllBytes(annex.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    private static View titled(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text with the same
        // letters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first matching view in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no TextView in this subtree shows the text.
        return null;
    }
}
