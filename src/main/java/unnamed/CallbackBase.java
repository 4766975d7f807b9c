/*
 * Abstract request callback that carries a fixed result code and leaves feature lookup, execution,
 * result delivery and failure handling to subclasses. statusFromRemote converts a RemoteException
 * into a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class CallbackBase {

  public final int resultCode;

  public CallbackBase(int resultCode) {
    this.resultCode = resultCode;
  }

  public abstract com.google.android.gms.common.Feature[] getFeatures(AccountRequest account);

  public abstract boolean isFeatureSupported(AccountRequest account);

  public abstract void executeRequest(AccountRequest account) throws DeadObjectException;

  public abstract void deliverResult(ResultHolder2 resultHolder, boolean fromRemote);

  public abstract void onError(Exception e);

  public abstract void onStatusFailure(Status status);

  /** Wraps a remote exception in a status with code 19, using its class name and message. */
  public static Status statusFromRemote(RemoteException e) {
    // For example, a DeadObjectException with message gone gives "DeadObjectException: gone".
    String message = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
    return new Status(19, message, null);
  }
}
