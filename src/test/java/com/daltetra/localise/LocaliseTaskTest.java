/*
 * Runs the localise Gradle plugin end to end. A local server is started once to serve the export,
 * and each test writes a throwaway project, runs a real gradle build in it and inspects the
 * strings.xml files left under src/main/res.
 */
package com.daltetra.localise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

import es.valrelor.portalonce.AppRun;

/** The localise task, run by Gradle in a small Android-like project against the stand-in server. */
public class LocaliseTaskTest {
    private static String url;

    @BeforeClass
    public static void servers() throws Exception {
        // The returned base URL must end in a slash, because the export path is appended to it
        // directly.
        url = AppRun.startServers() + "localise/export";
    }

    /** Runs `gradle localise` in a new project whose build script applies the plugin with these settings. */
    private static File runLocalise(String settings) throws Exception {
        File project = Files.createTempDirectory("localise").toFile();
        // An empty res directory is created first, so the failure cases can check that it is still
        // empty afterwards.
        new File(project, "src/main/res").mkdirs();
        // The plugin classes are loaded from this module's compiled output, so that output must
        // exist before the test runs.
        String classes = Paths.get("target/classes").toAbsolutePath().toString();
        String script = "buildscript { dependencies { classpath files('" + classes + "') } }\n"
                + "apply plugin: com.daltetra.localise.LocalisePlugin\n"
                + "locoSettings {\n" + settings + "}\n";
        Files.write(new File(project, "build.gradle").toPath(), script.getBytes(StandardCharsets.UTF_8));
        // Needs gradle on the PATH. The --offline and --no-daemon flags keep each run to local
        // artifacts and end the build with its process.
        Process gradle = new ProcessBuilder("gradle", "--offline", "--no-daemon", "-q", "localise")
                .directory(project).inheritIO().start();
        // The task reports download errors and ends; the build itself succeeds.
        assertEquals(0, gradle.waitFor());
        return project;
    }

    private static String read(File project, String path) throws Exception {
        return new String(Files.readAllBytes(new File(project, path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void taggedStringsLandInRes() throws Exception {
        File project = runLocalise("key = 'loc-7f3a9c'\nurl = '" + url + "'\ntags = 'login'\n");
        String spanish = read(project, "src/main/res/values-es/strings.xml");
        assertTrue(spanish, spanish.contains("<string name=\"loc_welcome\">Bienvenido</string>"));
        // The ampersand in the downloaded text is escaped as &amp; so the XML stays valid.
        assertTrue(spanish, spanish.contains("Términos &amp; condiciones"));
        // A key outside the requested tag must not be written.
        assertFalse(spanish, spanish.contains("loc_exit"));
        // tools:ignore for ExtraTranslation keeps lint from flagging keys that have no
        // default-language entry.
        assertTrue(spanish, spanish.contains("tools:ignore=\"ExtraTranslation\""));
        assertTrue(read(project, "src/main/res/values-en/strings.xml").contains("Welcome"));
        // The temporary download folder is removed once the task ends.
        assertFalse(new File(project, "build/tmp/temp_localise").exists());
    }

    @Test
    public void wrongKeyOrFailedDownloadLeavesResAlone() throws Exception {
        File wrongKey = runLocalise("key = 'other'\nurl = '" + url + "'\n");
        // A rejected key writes nothing, and the build still exits 0.
        assertEquals(0, new File(wrongKey, "src/main/res").list().length);
        // Nothing listens on port 1, so the download fails to connect and res must stay empty here
        // too.
        File noServer = runLocalise("key = 'loc-7f3a9c'\nurl = 'http://127.0.0.1:1/localise/export'\n");
        assertEquals(0, new File(noServer, "src/main/res").list().length);
    }
}
