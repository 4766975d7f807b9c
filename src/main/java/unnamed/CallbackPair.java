package unnamed;

public final class CallbackPair {
    public final ActivityCallback callback;
    public final PlanningAlarmUtils task;

    public CallbackPair(ActivityCallback callback, PlanningAlarmUtils task) {
      this.callback = callback;
      this.task = task;
    }
  }
