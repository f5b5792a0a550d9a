/*
 * Static file helpers: one streams a URL's content into a file, and the other removes a folder
 * tree.
 */
package fileio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * File helpers for the localise plugin: saving what an address answers and removing a folder with
 * everything in it.
 */
public final class FileOperations {

  private FileOperations() {
  }

  /**
   * Saves what [url] answers into [destination], creating its folders. An address that cannot be
   * read throws before anything is written.
   */
  public static void copyUrlToFile(URL url, File destination) throws IOException {
    try (InputStream in = url.openStream()) {
      // getAbsoluteFile gives a relative name such as "out.txt" a parent folder, so getParentFile
      // is not null here.
      destination.getAbsoluteFile().getParentFile().mkdirs();
      // REPLACE_EXISTING overwrites any file already at destination.
      Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Deletes [directory] and all it holds; a missing folder is left as it is. */
  public static void deleteRecursively(File directory) throws IOException {
    if (!directory.exists()) {
      return;
    }
    try (Stream<Path> paths = Files.walk(directory.toPath())) {
      // Reverse path order puts "a/b/c" before "a/b" and "a", so each folder is already empty when
      // its turn to be deleted comes.
      paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
    }
  }
}
