/*
 * Reads and writes the provider lists kept under META-INF/services for Java's ServiceLoader, one
 * class name per line in UTF-8. Reading strips '#' comments and surrounding whitespace and drops
 * blank lines. Writing puts each entry on its own line using the platform line separator.
 */
package unnamed;

import static com.google.common.base.Charsets.UTF_8;

import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility for reading and writing &quot;services&quot; files.
 *
 */
final class ServiceFiles {
  public static final String SERVICES_DIR = "META-INF/services";

  private ServiceFiles() {
  }

  static void writeLines(Collection<String> lines, OutputStream out) throws IOException {
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, UTF_8));
    for (String line : lines) {
      writer.write(line);
      writer.newLine();
    }

    // The writer is flushed but not closed, so the caller keeps ownership of the stream and must
    // close it.
    writer.flush();
  }

  static String servicePath(String service) {
    return SERVICES_DIR + "/" + service;
  }

  static Set<String> readServiceNames(InputStream servicesFile) throws IOException {
    // A set removes duplicate names and does not keep their order from the file.
    Set<String> lines = new HashSet<>();

    // Closer closes the reader and the wrapped stream on every path, and rethrow keeps the
    // original exception ahead of any failure from closing.
    Closer closer = Closer.create();
    try {
      BufferedReader reader = closer.register(
          new BufferedReader(new InputStreamReader(servicesFile, UTF_8)));

      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        // don't include comments
        int commentStart = line.indexOf('#');
        // Everything from the first '#' on is removed, so "a.B # note" yields "a.B".
        if (commentStart >= 0) {
          line = line.substring(0, commentStart);
        }

        line = line.trim();

        if (!line.isEmpty()) {
          lines.add(line);
        }
      }
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }

    return lines;
  }
}
