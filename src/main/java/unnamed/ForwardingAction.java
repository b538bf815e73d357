package unnamed;

class ForwardingAction implements Action {
  final BackgroundTaskManager manager;

  ForwardingAction(BackgroundTaskManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.scheduleTask();
  }
}
