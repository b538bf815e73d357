package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class DownloadMessageHelper {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static boolean completeIfFileExists(final int downloadId,
                                               final String targetFilePath,
                                               final boolean isDirty,
                                               final boolean isResumable) {
        if (isDirty) {
            return false;
        }

        if (targetFilePath != null) {
            final File file = new File(targetFilePath);

            if (file.exists()) {
                MessageSnapshotFlow.getImpl().
                        inflow(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, isResumable));
                return true;
            }
        }

        return false;
    }

    public static boolean completeIfDownloaded(final int downloadId,
                                               final FileDownloadModel model,
                                               final IThreadPoolMonitor checker,
                                               final boolean isResumable) {

        final boolean isDownloaded;
        isDownloaded = checker.isDownloading(model);
        if (isDownloaded) {
            MessageSnapshotFlow.getImpl().
                    inflow(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(),
                            model.getTotal(), isResumable));
            return true;
        }

        return false;
    }

    public static boolean sendPathConflict(final int downloadId,
                                           final long soFar, final String targetFilePath,
                                           final String tempFilePath,
                                           final IThreadPoolMonitor checker) {
        if (tempFilePath == null || targetFilePath == null) return false;

        final int conflictId = checker.findRunningTaskIdBySameTempPath(tempFilePath, downloadId);
        if (conflictId != 0) {
            MessageSnapshotFlow.getImpl().
                    inflow(MessageSnapshotTaker.catchException(downloadId, soFar, new
                            PathConflictException(conflictId, targetFilePath, tempFilePath)));
            return true;
        }
        return false;
    }

    public interface ConnectionCreator {
        FileDownloadConnection create(String url) throws IOException;
    }

    public interface Interceptor {
        int intercept(int id, String tag, String msg, long tr);
    }

    public interface FileResolver {
        boolean isAvailable();

        FileDownloadOutputStream resolve(File file) throws IOException;
    }

    public interface MessengerProvider {
        FileDownloadDatabase get();
    }

    public interface MessageFactory {
        int create(String first, String second, boolean flag);

        int createForId(int id, String first, String second, boolean flag);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        DownloadMessageHelper.appContext = appContext;
    }
}
