/*
 * Gradle task that fetches a zip of Android string files from the Localise API and installs them
 * under src/main/res. greet builds the request URL from the locoSettings extension and creates the
 * log that downloadFileFromAPIService uses, so greet must run first.
 */
package com.daltetra.localise;

import com.daltetra.localise.utils.FileUtilsMo2o;
import com.daltetra.localise.utils.Log;

import java.io.File;
import java.io.IOException;

import org.gradle.api.DefaultTask;
import org.gradle.api.plugins.ExtensionContainer;
import org.gradle.api.tasks.TaskAction;

public class LocaliseTask extends DefaultTask {
  private Log log;

  /**
   * Get android strings from API Localise and paste in application
   *
   * @param url api url
   */
  private void downloadFileFromAPIService(String url) {
    try {
      File projectDIR = this.getProject().getProjectDir();
      String dirTempPath = projectDIR.getPath() + LocaliseConstants.DIR_TEMP_PATH;
      String fileTempPath = dirTempPath + "/" + LocaliseConstants.FILE_TEMP_ZIP_NAME;
      log.print("Project Directory: " + projectDIR.getPath());
      log.print("Dir temp path: " + dirTempPath);
      log.print("File temp path: " + fileTempPath);
      File file = FileUtilsMo2o.downloadFile(url, fileTempPath);
      // Returns the folder two levels above the last extracted file; its subfolders are what gets
      // moved next.
      File fileWithStrings = FileUtilsMo2o.uncompressZipFile(file, dirTempPath);
      FileUtilsMo2o.deleteFile(fileTempPath);
      // Each file lands as strings.xml in a folder named after its own parent folder.
      FileUtilsMo2o.moveAllFilesFromFolder(fileWithStrings,
          projectDIR.getPath() + LocaliseConstants.PLATFORM_RESOURCES_PATH);
      FileUtilsMo2o.deleteDirectory(dirTempPath);
    } catch (IOException e) {
      // Failures are printed but not rethrown, so the Gradle task does not fail.
      e.printStackTrace();
      log.print("");
    }
  }

  @TaskAction public void greet() {
    ExtensionContainer c = this.getProject().getExtensions();
    LocalisePluginExtension ext = c.findByType(LocalisePluginExtension.class);
    // Without a registered extension every setting is null, giving the URL "null?key=null".
    if (ext == null) {
      ext = new LocalisePluginExtension();
    }

    String key = ext.getKey();
    String url = ext.getUrl();
    String logEnabled = ext.getLog();
    String tags = ext.getTags();
    // Logging is on only when log equals "true", ignoring case.
    log = new Log("true".equalsIgnoreCase(logEnabled));

    // The key itself is a secret, so only whether it is set is printed
    log.print("Localise Key " + (key == null ? "null" : "****"));
    log.print("URL Api " + url);
    String urlLocalise;
    if (tags != null) {
      // For example, tags "app" appends "&filter=app" after the key.
      urlLocalise = url + "?key=" + key + "&filter=" + tags;
    } else {
      urlLocalise = url + "?key=" + key;
    }

    downloadFileFromAPIService(urlLocalise);
  }
}
