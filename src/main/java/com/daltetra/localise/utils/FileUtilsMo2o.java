package com.daltetra.localise.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import fileio.FileOperations;

/**
 * File helpers for unpacking downloaded string resources into the Android res folder.
 */
public class FileUtilsMo2o {
  /**
   * Method to delete a file by filePath
   *
   * @param filePath the file path
   * @throws IOException the exception for file
   */
  public static void deleteFile(String filePath) throws IOException {
    // The boolean result of delete is ignored, so a file that was not removed gives no error.
    new File(filePath).delete();
  }

  /**
   * Method to delete a directory by path
   *
   * @param directoryPath the directory path
   * @throws IOException the exception for file
   */
  public static void deleteDirectory(String directoryPath) throws IOException {
    File directoryToBeDeleted = new File(directoryPath);
    FileOperations.deleteRecursively(directoryToBeDeleted);
  }

  /**
   * Method to download a file by url
   *
   * @param url Server URL endpoint
   * @param destinationPath path of the downloaded file
   * @return the file downloaded
   * @throws MalformedURLException error with URL
   * @throws IOException the exception for file
   */
  public static File downloadFile(String url, String destinationPath)
      throws MalformedURLException, IOException {
    File destinationFile = new File(destinationPath);
    FileOperations.copyUrlToFile(new URL(url), destinationFile);
    return destinationFile;
  }

  /**
   * Recursive method to move all the files and directories from origin path to a specific destination
   * path
   *
   * @param origin origin file
   * @param destinationPath destination path of the file
   * @throws IOException the exception for file
   */

  public static void moveAllFilesFromFolder(File origin, String destinationPath) throws IOException {
    // Nested folders are flattened: each file goes into a destination folder named after its own
    // parent folder, so files sharing a parent name overwrite each other. listFiles returns null
    // for a non-directory, which makes this throw.
    for (File originFile : origin.listFiles()) {
      if (!originFile.isDirectory()) {
        moveFile(originFile.getAbsoluteFile(), destinationPath);
      } else {
        moveAllFilesFromFolder(originFile, destinationPath);
      }
    }
  }

  /**
   * Method to move a file from the origin path to a destination path
   *
   * @param origin the file to move
   * @param destinationPath destination path of the file
   * @throws IOException the exception for file
   */
  public static void moveFile(File origin, String destinationPath) throws IOException {
    // The resources tag is rewritten before the move, so the file that lands in res already
    // carries the tools ignore.
    replaceDotsInFile(origin);
    File parentFolder = origin.getParentFile();
    // For example, a file in temp/values-es ends up as res/values-es/strings.xml whatever its
    // original name; mkdir makes only the last folder level.
    File destinationDir = new File(destinationPath + "/" + parentFolder.getName());
    if (!destinationDir.exists()) {
      destinationDir.mkdir();
    }
    // REPLACE_EXISTING overwrites the strings.xml already in the project.
    Files.move(Paths.get(origin.getPath()), Paths.get(destinationDir.getPath() + "/strings.xml"),
        StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * This method adds the tools namespace and the ExtraTranslation ignore to the resources tag of
   * the strings.xml file
   *
   * @param file string.xml file
   */
  private static void replaceDotsInFile(File file) {
    String filePath = file.getPath();
    BufferedReader reader = null;
    BufferedWriter writer = null;

    try {
      reader = new BufferedReader(new FileReader(filePath));
      String line = reader.readLine();
      String newLine = "";
      while (line != null) {
        newLine += line + System.lineSeparator();
        line = reader.readLine();
      }
      String patternToReplace =
          "<resources xmlns:xliff=\"urn:oasis:names:tc:xliff:document:1.2\">";
      String replacePattern = "<resources xmlns:xliff=\"urn:oasis:names:tc:xliff:document:1.2\""
          + " tools:ignore=\"ExtraTranslation\"" + " xmlns:tools=\"http://schemas.android.com/tools\">";
      // replaceAll reads the pattern as a regex; it matches only this exact tag text, so any other
      // attribute order leaves the file unchanged.
      String fileWithoutDots = newLine.replaceAll(patternToReplace, replacePattern);
      // The writer is opened only after reading has finished, because FileWriter truncates the
      // same file.
      writer = new BufferedWriter(new FileWriter(filePath));
      writer.write(fileWithoutDots);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
        if (writer != null) {
          writer.close();
        }
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Uncompress the strings.xml file compress
   *
   * @param zipFile the file zip to uncompressed
   * @param destinationPath the destination path of the file uncompressed
   * @return the parent folder of the folder of the last uncompressed file
   * @throws IOException the exception for file
   */
  public static File uncompressZipFile(File zipFile, String destinationPath) throws IOException {
    // Entries are copied in chunks of 1024 bytes.
    byte[] buffer = new byte[1024];
    File fileLastUncompressed = null;
    File dir = new File(destinationPath);
    if (!dir.exists()) {
      dir.mkdir();
    }
    // The trailing separator stops a sibling such as temp_localiseX from passing the prefix check.
    String dirCanonicalPath = dir.getCanonicalPath() + File.separator;

    // get the zip file content
    ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));

    // get the zipped file list entry
    ZipEntry ze = zis.getNextEntry();
    while (ze != null) {
      String fileName = ze.getName();
      fileLastUncompressed = new File(destinationPath + File.separator + fileName);
      // Rejects entries whose resolved path leaves the destination, for example names containing
      // "../".
      if (!fileLastUncompressed.getCanonicalPath().startsWith(dirCanonicalPath)) {
        zis.close();
        throw new IOException("Entry is outside of the target dir: " + fileName);
      }
      // Parent folders are created per entry because the zip may not list directory entries.
      if (ze.isDirectory()) {
        fileLastUncompressed.mkdirs();
        ze = zis.getNextEntry();
        continue;
      }
      new File(fileLastUncompressed.getParent()).mkdirs();
      //create all non exists folders
      FileOutputStream fileOutputStream = new FileOutputStream(fileLastUncompressed);
      int len;
      while ((len = zis.read(buffer)) > 0) {
        fileOutputStream.write(buffer, 0, len);
      }
      fileOutputStream.close();
      ze = zis.getNextEntry();
    }
    zis.closeEntry();
    zis.close();
    // Assumes a layout like root/values-xx/file, so the result is root. An empty zip leaves the
    // last file null and throws NullPointerException here.
    return fileLastUncompressed.getParentFile().getParentFile();
  }
}
