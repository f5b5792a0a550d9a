/*
 * Walks a seller account and a non-seller account through the manage tab into each personal-area
 * screen and form, and checks what each one shows. Every test first logs in, enters the manage
 * key, and taps a section title and then an option title. For edits, it either reads the result
 * back from the servers or opens the screen again in the same session. A seed with empty histories
 * is built once per class, and individual tests can restart the servers with it or with their own
 * seed to reach placeholder screens and edge cases.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.portalonce.presentation.bank.BankDataActivity;
import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataActivity;
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataActivity;
import es.valrelor.portalonce.presentation.detaildependentperson.DetailDependentPersonActivity;
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryActivity;
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryActivity;
import es.valrelor.portalonce.presentation.galmerex.GalmeRexActivity;
import es.valrelor.portalonce.presentation.personal.PersonalDataActivity;
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataActivity;
import es.valrelor.portalonce.presentation.placeholder.NoEmploymentHistoryActivity;
import es.valrelor.portalonce.presentation.placeholder.NoFormativeHistoryActivity;
import es.valrelor.portalonce.presentation.placeholder.SendDataActivity;
import es.valrelor.portalonce.presentation.tax.TaxDataActivity;

/** Personal, professional, bank and tax data, employment and training history, and their edit forms. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole sections list and the forms are laid out.
@Config(qualifiers = "h1600dp")
public class PersonalAreaTest {
    /**
     * Built once in servers() and passed to startServers by the tests that need the history
     * placeholders.
     */
    private static String emptyHistorySeed;

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
        // The same data, with the seller's employment and training history emptied.
        emptyHistorySeed = AppRun.seed(seed -> {
            // Every user gets both lists replaced with empty arrays, whether or not the seed
            // already had them.
            for (JsonElement user : seed.getAsJsonArray("users")) {
                user.getAsJsonObject().add("employmentHistory", new com.google.gson.JsonArray());
                user.getAsJsonObject().add("formativeHistory", new com.google.gson.JsonArray());
            }
        });
    }

    /** Each test talks to the servers with the shared seed unless it says otherwise. */
    @Before
    public void defaultServers() throws Exception {
        // A test that restarts the servers with its own seed changes only its own run, because the
        // next test starts here with the shared seed again.
        AppRun.startServers();
    }

    /** Logs in, opens the manage tab, then the section and the option with these titles. */
    private static Activity open(String user, String password, String key, String section, String option) {
        Activity home = AppRun.logIn(AppRun.launch(), user, password);
        // The bottom navigation is used only as a sign that the home screen has finished loading
        // after login.
        if (home.findViewById(R.id.bottomNavigation) == null) {
            // The first login of a cold test machine can outlast one quiet spell of settle.
            home = AppRun.settle(home);
        }
        // The key is entered on the returned activity, so this step runs only after the home
        // screen is in front.
        Activity sections = AppRun.manage(home, key);
        // Two taps on visible text: the section title opens a list, and the option title is then
        // tapped on that list.
        return AppRun.tap(AppRun.tap(sections, section), option);
    }

    private static Activity openAsSeller(String section, String option) {
        // Seller account with its manage key; the seller sees the extra seller-only sections.
        return open("12345678Z", "Clave2026", "Gestion1", section, option);
    }

    private static Activity openAsNonSeller(String section, String option) {
        // Non-seller account; tests that store edits mostly use it.
        return open("87654321X", "Portal2026", "Gestion2", section, option);
    }

    @Test
    public void personalDataShowsTheUser() {
        Activity screen = openAsSeller("Datos personales", "Datos personales");
        assertEquals(PersonalDataActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("Ana García López"));
        assertTrue(shown, shown.contains("ANA G."));
        assertTrue(shown, shown.contains("Mayor"));
        assertTrue(shown, shown.contains("28013"));
        assertTrue(shown, shown.contains("ana.garcia@correo.example"));
    }

    @Test
    public void professionalClassificationShowsTheCategories() {
        Activity screen = openAsSeller("Datos personales", "Clasificación profesional");
        assertEquals(GalmeRexActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("Grupo IV"));
        assertTrue(shown, shown.contains("Agente vendedor"));
    }

    @Test
    public void bankDataShowsTheIban() {
        Activity screen = openAsSeller("Datos personales", "Datos bancarios");
        assertEquals(BankDataActivity.class, screen.getClass());
        assertTrue(AppRun.shownText(screen).contains("ES9121000418450200051332"));
    }

    @Test
    public void taxDataShowsTheDataAndDependants() {
        Activity screen = openAsSeller("Datos personales", "Datos fiscales");
        assertEquals(TaxDataActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("01/01/2026"));
        assertTrue(shown, shown.contains("Lucía Pérez García"));
    }

    @Test
    public void employmentHistoryListsTheJobs() {
        Activity screen = openAsSeller("Datos personales", "Vida laboral");
        assertEquals(EmploymentHistoryActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("Madrid Centro"));
        assertTrue(shown, shown.contains("12/03/2008"));
    }

    @Test
    public void formativeHistoryListsTheCourses() {
        Activity screen = openAsSeller("Datos personales", "Historial formativo");
        assertEquals(FormativeHistoryActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("riesgos laborales"));
        assertTrue(shown, shown.contains("01/02/2025"));
    }

    @Test
    public void formativeHistoryListsAOneWordCourse() throws Exception {
        // Every course description is set to a single word, to check that the list still shows a
        // one-word title.
        AppRun.startServers(AppRun.seed(seed -> {
            for (JsonElement user : seed.getAsJsonArray("users")) {
                // Users without the key are skipped, because Gson's getAsJsonArray returns null
                // for a missing member and the loop would then throw.
                if (user.getAsJsonObject().has("formativeHistory")) {
                    for (JsonElement course : user.getAsJsonObject().getAsJsonArray("formativeHistory")) {
                        course.getAsJsonObject().addProperty("DescFomacion", "Ofimática");
                    }
                }
            }
        }));
        Activity screen = openAsSeller("Datos personales", "Historial formativo");
        assertEquals(FormativeHistoryActivity.class, screen.getClass());
        // The shown text is passed first as the failure message, so a failing run prints what the
        // screen actually held.
        assertTrue(AppRun.shownText(screen), AppRun.shownText(screen).contains("Ofimática"));
    }

    @Test
    public void emptyEmploymentHistoryOpensThePlaceholder() throws Exception {
        AppRun.startServers(emptyHistorySeed);
        Activity screen = openAsSeller("Datos personales", "Vida laboral");
        // With no jobs, the option opens a separate placeholder activity instead of an empty list.
        assertEquals(NoEmploymentHistoryActivity.class, screen.getClass());
        assertTrue(AppRun.shownText(screen).contains("No hay historial laboral"));
    }

    @Test
    public void emptyFormativeHistoryOpensThePlaceholder() throws Exception {
        AppRun.startServers(emptyHistorySeed);
        Activity screen = openAsSeller("Datos personales", "Historial formativo");
        assertEquals(NoFormativeHistoryActivity.class, screen.getClass());
        assertTrue(AppRun.shownText(screen).contains("No hay historial formativo"));
    }

    @Test
    public void newIbanIsConfirmedAndStored() {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos bancarios");
        assertEquals(EditBankDataActivity.class, edit.getClass());
        // The form opens pre-filled with the account's stored IBAN before the new one is typed
        // over it.
        assertTrue(AppRun.shownText(edit).contains("ES6000491500051234567892"));
        AppRun.type(edit.findViewById(R.id.inputIban), "ES7121001234560123456789");
        Activity confirm = AppRun.tap(edit, "Aceptar");
        // A valid IBAN moves on to the confirmation screen, which shows the bank office the server
        // returns for it.
        assertEquals(TallaVexDataActivity.class, confirm.getClass());
        String shown = AppRun.shownText(confirm);
        assertTrue(shown, shown.contains("Oficina Madrid Sol"));
        Activity sent = AppRun.tap(confirm, "Aceptar");
        assertEquals(SendDataActivity.class, sent.getClass());

        // The bank data screen, opened again in the same session, reads the stored account.
        Activity bank = AppRun.settle(AppRun.start(new Intent(sent, BankDataActivity.class)));
        assertTrue(AppRun.shownText(bank).contains("ES7121001234560123456789"));
    }

    /** Types this IBAN on the seller's bank data form and expects it refused as invalid. */
    private static void assertIbanIsRefused(String iban) {
        Activity edit = openAsSeller("Trámites", "Modificar datos bancarios");
        AppRun.type(edit.findViewById(R.id.inputIban), iban);
        Activity after = AppRun.tap(edit, "Aceptar");
        // A refused IBAN keeps the form in front and reports the error in a dialog, not on the
        // form.
        assertEquals(EditBankDataActivity.class, after.getClass());
        assertTrue(AppRun.dialogText().contains("El IBAN introducido no es válido"));
    }

    @Test
    public void invalidIbanIsRejected() {
        // This differs from the IBAN accepted in newIbanIsConfirmedAndStored only in its last
        // digit.
        assertIbanIsRefused("ES7121001234560123456780");
    }

    @Test
    public void ibanWithDashesIsRejected() {
        // Dashes are not stripped before checking, so a grouped IBAN is refused like an invalid
        // one.
        assertIbanIsRefused("ES71-2100-1234-5601-2345");
    }

    @Test
    public void unchangedIbanIsRejected() {
        Activity edit = openAsSeller("Trámites", "Modificar datos bancarios");
        // Nothing is typed, so the stored IBAN is sent unchanged, and it is refused with a
        // different message than an invalid one.
        Activity after = AppRun.tap(edit, "Aceptar");
        assertEquals(EditBankDataActivity.class, after.getClass());
        assertTrue(AppRun.dialogText().contains("No se han podido guardar los datos bancarios"));
    }

    @Test
    public void editPersonalDataShowsTheFormFilled() {
        Activity edit = openAsSeller("Trámites", "Modificar datos personales");
        assertEquals(EditPersonalDataActivity.class, edit.getClass());
        String shown = AppRun.shownText(edit);
        assertTrue(shown, shown.contains("281234567890"));
        assertTrue(shown, shown.contains("Mayor"));
        assertTrue(shown, shown.contains("Calle"));
        assertTrue(shown, shown.contains("600111222"));
    }

    @Test
    public void emptyStreetKeepsTheForm() {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos personales");
        // Clearing a required field stops the save on the form itself, with an inline message
        // instead of a dialog.
        AppRun.type(edit.findViewById(R.id.inputStreetName), "");
        Activity after = AppRun.tap(edit, "Guardar");
        assertEquals(EditPersonalDataActivity.class, after.getClass());
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
    }

    @Test
    public void changedAddressIsSentAndStored() {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos personales");
        AppRun.type(edit.findViewById(R.id.inputStreetName), "Sierpes");
        AppRun.type(edit.findViewById(R.id.inputNumber), "48");
        // Only street name and number are changed, and tapping Guardar goes straight to the send
        // screen.
        Activity sent = AppRun.tap(edit, "Guardar");
        assertEquals(SendDataActivity.class, sent.getClass());
        assertTrue(AppRun.shownText(sent).contains("Tu solicitud de modificación de datos personales se ha enviado"));

        // The personal data screen, opened again in the same session, reads the stored address.
        String shown = AppRun.shownText(AppRun.settle(AppRun.start(new Intent(sent, PersonalDataActivity.class))));
        assertTrue(shown, shown.contains("Sierpes"));
        assertTrue(shown, shown.contains("48"));
        // The street type was not edited and still comes back as stored, so unchanged fields
        // survive the save.
        assertTrue(shown, shown.contains("Avenida"));
    }

    @Test
    public void differentConfirmationEmailKeepsTheForm() {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos personales");
        AppRun.type(edit.findViewById(R.id.inputEmail), "luis@correo.example");
        // The two email fields must match before anything is sent.
        AppRun.type(edit.findViewById(R.id.inputEmailConfirm), "otro@correo.example");
        Activity after = AppRun.tap(edit, "Guardar");
        assertEquals(EditPersonalDataActivity.class, after.getClass());
        assertTrue(AppRun.shownText(after).contains("Los correos electrónicos no coinciden"));
    }

    @Test
    public void dependantOpensItsDetail() {
        // Tapping the dependant's name on the tax data screen opens that dependant's detail.
        Activity detail = AppRun.tap(openAsSeller("Datos personales", "Datos fiscales"), "Lucía Pérez García");
        assertEquals(DetailDependentPersonActivity.class, detail.getClass());
        String shown = AppRun.shownText(detail);
        assertTrue(shown, shown.contains("Hija"));
        assertTrue(shown, shown.contains("02/09/2012"));
    }

    @Test
    public void bankDataEditOpensTheFormWithTheIban() {
        // Editar on the bank data screen opens the same edit form that the Trámites option opens,
        // pre-filled with the IBAN.
        Activity edit = AppRun.tap(openAsSeller("Datos personales", "Datos bancarios"), "Editar");
        assertEquals(EditBankDataActivity.class, edit.getClass());
        assertTrue(AppRun.shownText(edit).contains("ES9121000418450200051332"));
    }

    @Test
    public void trainingCertificateIsDownloaded() {
        // The write permission is granted explicitly here, for comparison with the next test,
        // which grants nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = openAsSeller("Datos personales", "Historial formativo");
        // findViewById returns the first download icon in the view tree, and the file checked
        // below is named for that course's certificate.
        screen.findViewById(R.id.downloadIcon).performClick();
        // The download runs asynchronously, so the screen is settled before the file is looked
        // for.
        AppRun.settle(screen);
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "prl.pdf");
        // A non-zero length proves the certificate's bytes were written, not just that an empty
        // file was created.
        assertTrue(file.getPath(), file.length() > 0);
    }

    @Test
    public void trainingCertificateIsDownloadedWithoutStoragePermission() {
        Activity screen = openAsSeller("Datos personales", "Historial formativo");
        screen.findViewById(R.id.downloadIcon).performClick();
        AppRun.settle(screen);
        // Storage needs no grant on this Android: the tapped course's certificate is saved.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "prl.pdf");
        assertTrue(file.getPath(), file.length() > 0);
    }

    @Test
    public void unknownBankOfficeIsReported() {
        Activity edit = openAsSeller("Trámites", "Modificar datos bancarios");
        // An IBAN for which the server finds no bank office still passes the form's check and
        // reaches the confirmation screen.
        AppRun.type(edit.findViewById(R.id.inputIban), "ES3399990001120123456789");
        Activity confirm = AppRun.tap(edit, "Aceptar");
        assertEquals(TallaVexDataActivity.class, confirm.getClass());
        // The server finds no such office; the screen offers the general error instead of the bank cards.
        assertTrue(AppRun.dialogText().contains("Se ha producido un error"));
        assertFalse(AppRun.shownText(confirm).contains("Oficina Barcelona Centro"));
    }

    /** Moves the non-seller's address to another province and answers the move-centre question. */
    private static Activity moveToMadrid(int answer) {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos personales");
        // Province and city are chosen from their lists, and the postal code is typed to match the
        // new province.
        AppRun.pick(edit, R.id.inputProvince, "Madrid");
        AppRun.pick(edit, R.id.inputCity, "Alcalá de Henares");
        AppRun.type(edit.findViewById(R.id.inputPostalCode), "28801");
        // The returned activity is ignored, because a dialog asks the move-centre question before
        // anything is sent.
        AppRun.tap(edit, "Guardar");
        // The dialog is taken before the text assertion so that its button can be clicked once the
        // question is confirmed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.dialogText().contains("puede cambiar tu centro de trabajo"));
        dialog.getButton(answer).performClick();
        // Settling after the answer returns whichever activity ends in front, which is expected to
        // be the send screen for both answers.
        return AppRun.settle(edit);
    }

    @Test
    public void newProvinceAsksToMoveCentreAndYesRequestsIt() throws Exception {
        assertEquals(SendDataActivity.class, moveToMadrid(DialogInterface.BUTTON_POSITIVE).getClass());
        // The server's request list is read back, and a request with TipoSolicitud TRA appears
        // only when the move was accepted.
        assertTrue(AppRun.server("87654321X", "Portal2026", "GET", "api/consultas").contains("\"TipoSolicitud\":\"TRA\""));
    }

    @Test
    public void refusedCentreMoveIsNotRequested() throws Exception {
        assertEquals(SendDataActivity.class, moveToMadrid(DialogInterface.BUTTON_NEGATIVE).getClass());
        assertFalse(AppRun.server("87654321X", "Portal2026", "GET", "api/consultas").contains("\"TipoSolicitud\":\"TRA\""));
    }

    @Test
    public void sellerCardNameIsRequiredAndStoredWithTheAddress() throws Exception {
        Activity edit = openAsSeller("Trámites", "Modificar datos personales");
        AppRun.type(edit.findViewById(R.id.inputNameCard), "");
        // For the seller, the card name is one more required field, so clearing it keeps the form
        // and shows the inline message.
        Activity after = AppRun.tap(edit, "Guardar");
        assertEquals(EditPersonalDataActivity.class, after.getClass());
        assertTrue(AppRun.shownText(after).contains("Campo obligatorio"));
        // The same form activity is reused: the card name is filled and the street changed before
        // the second save.
        AppRun.type(edit.findViewById(R.id.inputNameCard), "MARTA S. O.");
        AppRun.type(edit.findViewById(R.id.inputStreetName), "Goya");
        assertEquals(SendDataActivity.class, AppRun.tap(edit, "Guardar").getClass());
        String stored = AppRun.server("12345678Z", "Clave2026", "GET", "api/gestiona/datospersonales");
        // Both values must be in the stored record, so the card name is saved together with the
        // address change.
        assertTrue(stored, stored.contains("\"NombreTarjetaChaleco\":\"MARTA S. O.\"") && stored.contains("\"NombreVia\":\"Goya\""));
    }

    @Test
    public void floorAndDoorComeBackAsStored() throws Exception {
        Activity edit = openAsNonSeller("Trámites", "Modificar datos personales");
        TextInput floor = edit.findViewById(R.id.blockView);
        TextInput door = edit.findViewById(R.id.floorView);
        // Views and hints are checked together: the field hinted Piso has id blockView, and the
        // one hinted Portal has id floorView.
        assertEquals("Piso", floor.getHint().toString());
        assertEquals("Portal", door.getHint().toString());
        floor.setText("4");
        door.setText("B");
        Activity sent = AppRun.tap(edit, "Guardar");
        String stored = AppRun.server("87654321X", "Portal2026", "GET", "api/gestiona/datospersonales");
        // The stored record must carry each value under its own key, not swapped.
        assertTrue(stored, stored.contains("\"Piso\":\"4\"") && stored.contains("\"Portal\":\"B\""));

        // The form opened again shows each in its own field.
        Activity again = AppRun.settle(AppRun.start(new Intent(sent, EditPersonalDataActivity.class)));
        assertEquals("4", ((TextInput) again.findViewById(R.id.blockView)).getText());
        assertEquals("B", ((TextInput) again.findViewById(R.id.floorView)).getText());
    }

}
