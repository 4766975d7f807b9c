package unnamed;

/**
 * Pairs an activity result callback with the activity result contract it belongs to, both fixed
 * once in the constructor.
 */
public final class CallbackPair {
    public final androidx.activity.result.ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract task;

    public CallbackPair(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract task) {
      this.callback = callback;
      this.task = task;
    }
  }
