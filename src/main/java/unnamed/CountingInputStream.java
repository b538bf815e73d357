package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * 可统计读取字节数的输入流对象
 */
public class CountingInputStream extends InputStream {
    private ProgressListener listener;
    private InputStream source;
    private long bytesRead;

    /**
     * 构造函数
     *
     * @param source 输入流对象
     */
    public CountingInputStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        int result = source.read();
        if (result >= 0) {
            bytesRead += 1;
            if (listener != null) {
                listener.onProgress(bytesRead);
            }
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
        bytesRead = 0;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return source.skip(byteCount);
    }

    /**
     * 设置字节数读取监听器
     *
     * @param listener 字节数监听器
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = source.read(b, off, len);
        if (read > 0) {
            bytesRead += read;
            if (listener != null) {
                listener.onProgress(bytesRead);
            }
        }
        return read;
    }
}
