/*
 * Callbacks for a task's start, progress, items, result, cancellation and stop; onItem may throw
 * DataException.
 */
package unnamed;

public interface ProgressListener {
  void onCancel();
  
  void onItem(ItemPayload payload) throws DataException;
  
  void onProgress(int value, long time);
  
  void onResult(ResultOutput output, ResultDetails details);
  
  void onStart();

  void onStop();

}
