/*
 * Keeps download models and per-download connection lists in memory, in two SparseArrays that are
 * each locked on the array itself. Models are keyed by ᘾ() and connection lists by the
 * connection's ڊ(). update replaces or inserts a model, while updateDownloaded drops it. The
 * status, size, progress and error callbacks have empty bodies, so of the progress updates only
 * connection progress changes anything here. The factory returns a fresh store on every create
 * call, so stores share no state.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An in-memory store of download models and their connections, keyed by download id.
 */
public class DownloadModelStore implements DownloadDao {
    /**
     * Guarded by synchronizing on this array; clear, insert, remove, update and find all take this
     * lock.
     */
    final SparseArray<FileDownloadModel> models = new SparseArray<>();

    /**
     * Per-download connection lists, guarded by their own lock and mutated only while it is held.
     */
    final SparseArray<List<ConnectionModel>> segments =
            new SparseArray<>();

    static public Factory newFactory() {
        return new Factory();
    }

    public static class Factory implements DownloadMessageHelper.MessengerProvider {
        @Override
        public DownloadDao create() {
            // Each call builds a new, empty store.
            return new DownloadModelStore();
        }
    }

    @Override
    public void clear() {
        // Only models are cleared; connection lists in segments stay until discardTask removes
        // them.
        synchronized (models) {
            models.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel downloadImpl) {
        synchronized (models) {
            // A second insert with the same key replaces the earlier model.
            models.put(downloadImpl.ᘾ(), downloadImpl);
        }
    }


    @Override
    public boolean remove(int downloadId) {
        synchronized (models) {
            models.remove(downloadId);
        }
        // Returns true whether or not a model was stored under the id.
        return true;
    }

    /**
     * Reports no elements, and next returns null instead of throwing.
     */
    class EmptyModelIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }

    class EmptySegmentList implements DownloadModelList {
        @Override
        public void add(FileDownloadModel model) {

        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {

        }

        @Override
        public void remove2(FileDownloadModel model) {

        }

        @Override
        public void clear2() {

        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

    }

    @Override
    public DownloadModelList getModelList() {
        // A new empty list on every call; its add, insert, remove and clear do nothing, so it
        // never holds models.
        return new EmptySegmentList();
    }

    @Override
    public void update(FileDownloadModel downloadImpl) {
        if (downloadImpl == null) {
            DownloadLogger.log(this, "update but model == null!");
            return;
        }

        // find takes and releases the lock on its own, so this lookup and the replace below are
        // two separate locked steps.
        final FileDownloadModel existModel = find(downloadImpl.ᘾ());
        if (existModel != null) {
            // Removing and then putting under the same key gives the same map as a single put.
            synchronized (models) {
                models.remove(downloadImpl.ᘾ());
                models.put(downloadImpl.ᘾ(), downloadImpl);
            }
        } else {
            insert(downloadImpl);
        }
    }

    @Override
    public void updateTaskInfo(int id, String name, long totalSize, long eTag, int connectionCount) {

    }

    @Override
    public void updateCompletion(int id, long totalSize, String eTag, String fileName) {

    }

    @Override
    public void updateStatus(int id, int status) {

    }

    @Override
    public void updateTotal(int id, long total) {

    }

    @Override
    public void updateSoFar(int id, long sofar) {

    }

    @Override
    public void updateDownloaded(int id, long sofar) {
        // A finished download's model is dropped from the store rather than updated.
        remove(id);
    }

    @Override
    public void updateError(int id, Throwable th, long sofar) {

    }

    @Override
    public void markError(int id, Throwable th) {


    }

    @Override
    public void deleteConnections(int downloadId) {

    }

    @Override
    public void insertConnection(ConnectionModel connection) {
        final int id = connection.ڊ();
        synchronized (segments) {
            // The list is created on the first connection for an id, so later inserts append in
            // arrival order.
            List<ConnectionModel> targetConnectionList = segments.get(id);
            if (targetConnectionList == null) {
                targetConnectionList = new ArrayList<>();
                segments.put(id, targetConnectionList);
            }

            targetConnectionList.add(connection);
        }
    }

    @Override
    public List<ConnectionModel> findConnections(int downloadId) {
        // Returns a fresh list; an unknown id gives an empty list, never null.
        final List<ConnectionModel> connectionList = new ArrayList<>();
        List<ConnectionModel> targetConnectionList;
        synchronized (segments) {
            targetConnectionList = segments.get(downloadId);
        }
        if (targetConnectionList != null) {
            connectionList.addAll(targetConnectionList);
        }
        return connectionList;
    }

    @Override
    public void updateConnectionProgress(int downloadId, int connectionId, long progress) {
        synchronized (segments) {
            final List<ConnectionModel> connectionList = segments.get(downloadId);
            if (connectionList == null) {
                return;
            }

            for (ConnectionModel connection : connectionList) {
                // Only the first connection whose χ() equals connectionId is changed; an unknown
                // download id returns early without changes.
                if (connection.χ() == connectionId) {
                    connection.Ϻ(progress);
                    break;
                }
            }
        }
    }

    @Override
    public void onDiscard(int downloadId) {

    }

    @Override
    public FileDownloadModel find(int downloadId) {
        synchronized (models) {
            return models.get(downloadId);
        }
    }

    @Override
    public void discardTask(int downloadId) {
        synchronized (segments) {
            // Drops every connection for the id; the entry in models is left as it is.
            segments.remove(downloadId);
        }
    }
}
