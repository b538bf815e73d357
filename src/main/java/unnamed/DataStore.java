package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Report packets kept until they can be uploaded: one file each, in a folder per store. */
public final class DataStore {

    static final String FOLDER = "infoc";

    private DataStore() {
    }

    private static File folder(Context context, String store) {
        return new File(new File(context.getFilesDir(), FOLDER), store);
    }

    public static synchronized void save(Context context, String store, String name, byte[] data) {
        if (data == null) {
            return;
        }
        File dir = folder(context, store);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger2.error("can't keep report " + name);
            return;
        }
        File file = new File(dir, System.nanoTime() + "_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /** The packets kept in the store now, oldest first. */
    public static synchronized Source source(Context context, String store) {
        File[] files = folder(context, store).listFiles();
        List<File> kept = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        kept.sort((a, b) -> {
            int c = Long.compare(a.lastModified(), b.lastModified());
            if (c == 0) {
                c = Integer.compare(a.getName().indexOf('_'), b.getName().indexOf('_'));
            }
            return c != 0 ? c : a.getName().compareTo(b.getName());
        });
        return new Source(kept);
    }

    /** Kept packets; one is deleted once uploaded. */
    public static final class Source {
        private final List<File> files;

        Source(List<File> files) {
            this.files = files;
        }

        public List<File> files() {
            return files;
        }

        public static byte[] read(File file) throws IOException {
            return Files.readAllBytes(file.toPath());
        }
    }
}
