package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides miscellaneous utility methods for reading and closing things.
 */
public final class StreamUtils {

    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int PERCENT_LIMIT = 75;
    public static final int DEFAULT_SIZE = 500 * 1024;

    private StreamUtils() {
    }

    public static void drain(InputStream inputStream) {
        byte[] bytes = new byte[BUFFER_SIZE];
        try {
            while (true) {
                int read = inputStream.read(bytes, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
            }
        } catch (IOException ignore) {
        } finally {
            closeQuietly(inputStream);
        }
    }

    private static boolean shouldStopCopy(CopyProgressListener listener, int sum, int size) {
        if (listener == null) {
            return false;
        }
        if (listener.onBytesCopied(sum, size)) {
            return false;
        }
        long percent = (sum * 100L) / size;
        return percent < PERCENT_LIMIT;
    }

    public static boolean copyWithBuffer(InputStream in, OutputStream out, CopyProgressListener listener, int bufferSize)
            throws IOException {
        int sum = 0;
        int size = in.available();
        size = size > 0 ? size : DEFAULT_SIZE;
        int len;
        byte[] bytes = new byte[bufferSize];
        if (shouldStopCopy(listener, sum, size)) {
            return false;
        }
        while ((len = in.read(bytes, 0, bufferSize)) != -1) {
            out.write(bytes, 0, len);
            sum += len;
            if (shouldStopCopy(listener, sum, size)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    public static boolean copy(InputStream is, OutputStream os, CopyProgressListener listener) throws IOException {
        return copyWithBuffer(is, os, listener, BUFFER_SIZE);
    }

    public interface CopyProgressListener {
        /**
         * 上报阶段进度
         *
         * @return
         * true：继续copy
         * false：进度低于PERCENT_LIMIT时打断copy操作
         */
        boolean onBytesCopied(int sum, int total);
    }

}
