package unnamed;

public final class CallbackPair {
    public final ActivityCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract task;

    public CallbackPair(ActivityCallback callback, androidx.activity.result.contract.ActivityResultContract task) {
      this.callback = callback;
      this.task = task;
    }
  }
