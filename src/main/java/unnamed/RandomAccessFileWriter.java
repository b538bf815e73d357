package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileWriter implements FileDownloadOutputStream {

    private final RandomAccessFile randomAccessFile;
    private final BufferedOutputStream outputStream;
    private final FileDescriptor fileDescriptor;

    RandomAccessFileWriter(File file) throws IOException {
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = randomAccessFile.getFD();
        this.outputStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
        randomAccessFile.close();
    }

    @Override
    public void flushAndSync() throws IOException {
        outputStream.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long position) throws IOException {
        randomAccessFile.seek(position);
    }

    @Override
    public void setLength(long size) throws IOException {
        randomAccessFile.setLength(size);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        outputStream.write(buffer, offset, count);
    }

    public static class Factory implements DownloadMessageHelper.FileResolver {

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public FileDownloadOutputStream resolve(File file) throws IOException {
            return new RandomAccessFileWriter(file);
        }
    }
}
