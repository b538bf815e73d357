package unnamed;

class QueuedTaskRunner extends PackageProcessor.Task {

    final TaskQueue queueHolder;

    PackageProcessor.Task runningTask;

    QueuedTaskRunner(TaskQueue queueHolder) {

        super();
        this.queueHolder = queueHolder;
    }

    @Override
    public void onStart() {

        if (runningTask != null) {
            runningTask.onStart();
        }
    }

    @Override
    public void execute() {

        TaskQueue.QueuedTask first = (TaskQueue.QueuedTask) queueHolder.queue.peek();

        if (first == null || !first.isReady()) {
            return;
        }

        runningTask = (PackageProcessor.Task) queueHolder.queue.remove();

        if (runningTask != null) {
            runningTask.execute();
        }
    }
}
