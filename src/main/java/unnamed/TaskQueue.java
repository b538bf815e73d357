package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/** Tasks that wait their turn: the first runs once it is ready. */
public class TaskQueue {

    public final Queue<QueuedTask> queue = new LinkedList<>();

    /** A queued task and whether it may run yet. */
    public abstract static class QueuedTask extends PackageProcessor.Task {
        public abstract boolean isReady();
    }
}
