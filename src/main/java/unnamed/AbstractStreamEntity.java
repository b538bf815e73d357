/*
 * Wraps the stream from createStream in a CountingInputStream tied to the listener, skips the
 * first offset bytes, and can wrap the result in an Apache InputStreamEntity built by reflection.
 * Set offset and listener before calling getContent or toHttpEntity.
 */
package unnamed;

import com.mob.tools.utils.ReflectHelper;

import java.io.InputStream;

public abstract class AbstractStreamEntity {

    private long offset;
    private ProgressListener listener;

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    protected abstract InputStream createStream() throws Throwable;

    protected abstract long getContentLength() throws Throwable;

    public InputStream getContent() throws Throwable {
        CountingInputStream is = new CountingInputStream(createStream());
        is.setListener(listener);
        if (offset > 0) {
            long remaining = offset;
            while (remaining > 0) {
                long skipped = is.skip(remaining);
                // skip may return 0 before the end, so one byte is read instead, and a -1 read
                // ends skipping early; with offset 10, skips of 4 then 0 plus one read leave 5.
                if (skipped <= 0) {
                    if (is.read() < 0) {
                        break;
                    }
                    skipped = 1;
                }
                remaining -= skipped;
            }
        }
        return is;
    }

    public Object toHttpEntity() throws Throwable {
        InputStream is = getContent();
        // The length leaves out the skipped prefix: a content length of 100 with offset 30 gives
        // 70.
        long len = getContentLength() - offset;
        ReflectHelper.importClass("org.apache.http.entity.InputStreamEntity");
        return ReflectHelper.newInstance("InputStreamEntity", is, len);
    }
}
