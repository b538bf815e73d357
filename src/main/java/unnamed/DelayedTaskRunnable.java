package unnamed;

/** Queues a task on its processor once its delay has passed. */
final class DelayedTaskRunnable implements Runnable {

    private final PackageProcessor processor;
    private final PackageProcessor.Task task;

    DelayedTaskRunnable(PackageProcessor processor, PackageProcessor.Task task) {
        this.processor = processor;
        this.task = task;
    }

    @Override
    public void run() {
        processor.enqueue(task);
    }
}
