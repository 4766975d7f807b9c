/*
 * Packs media-load details into LoadData records and fans them out to registered listeners. Each
 * notify method builds a LoadData, with times passed through PurchaseKeys.toMillis, and wraps it
 * in an action object tagged by an integer. It then hands that action to notifyListeners, which
 * posts one RunnableTask per entry on that entry's handler. The listener list, window index and
 * MediaSourceHolder are fixed at construction and shared by every call. The short cancel and error
 * overloads fill the track fields and both times with fixed defaults.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher2 {

  /**
   * Iteration over a CopyOnWriteArrayList sees the contents present when the loop starts, so
   * entries added or removed mid-dispatch do not change that round.
   */
  public final CopyOnWriteArrayList<ListenerEntry> listeners;
  public final int windowIndex;
  /**
   * Handed to PeriodEventAction; only notifyDownstreamFormatChanged insists that it is non-null.
   */
  public final MediaSourceHolder eventListener;

  public EventDispatcher2(
      CopyOnWriteArrayList<ListenerEntry> listeners,
      int windowIndex,
      MediaSourceHolder eventListener) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.eventListener = eventListener;
  }

  /**
   * Posts one RunnableTask, tagged 6, per entry to that entry's own handler; with no entries
   * nothing is posted.
   */
  public void notifyListeners(Emitter event) {
    for (ListenerEntry eventListenerHolder : this.listeners) {
      LoadListener listener = eventListenerHolder.listener;
      PurchaseKeys.post(eventListenerHolder.handler, new RunnableTask(6, event, listener));
    }
  }

  public void notifyLoadStarted(
      int trackType,
      Owner trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs) {
    // Data type is fixed at 1 and the start time is converted, but the end time is passed as
    // -9223372036854775807 without going through toMillis.
    LoadData mediaLoad =
        new LoadData(
            1,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            PurchaseKeys.toMillis(mediaStartTimeMs),
            -9223372036854775807L);
    notifyListeners(new PeriodEventAction(this, this.eventListener, mediaLoad, 15));
  }

  public void notifyLoadCompleted(
      LoadInfo loadEventInfo,
      int dataType,
      int trackType,
      Owner trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs) {
    LoadData mediaLoadData =
        new LoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            PurchaseKeys.toMillis(mediaStartTimeMs),
            PurchaseKeys.toMillis(mediaEndTimeMs));
    // The trailing 1 here and the 0 in notifyLoadCanceled are the only difference between the two
    // LoadEventAction posts.
    notifyListeners(new LoadEventAction(this, loadEventInfo, mediaLoadData, 1));
  }

  public void notifyLoadCanceled(
      LoadInfo loadEventInfo,
      int dataType) {
    // Defaults are track type -1, no format, reason 0, no selection data and both times
    // -9223372036854775807, which the full overload then runs through toMillis, unlike in
    // notifyLoadStarted.
    notifyLoadCanceled(loadEventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
  }

  public void notifyLoadCanceled(
      LoadInfo loadEventInfo,
      int dataType,
      int trackType,
      Owner trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs) {
    LoadData mediaLoadData =
        new LoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            PurchaseKeys.toMillis(mediaStartTimeMs),
            PurchaseKeys.toMillis(mediaEndTimeMs));
    notifyListeners(new LoadEventAction(this, loadEventInfo, mediaLoadData, 0));
  }

  public void notifyLoadError(
      LoadInfo loadEventInfo,
      int dataType,
      int trackType,
      Owner trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      IOException error,
      boolean wasCanceled) {
    LoadData mediaLoadData =
        new LoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            PurchaseKeys.toMillis(mediaStartTimeMs),
            PurchaseKeys.toMillis(mediaEndTimeMs));
    notifyListeners(new LoadErrorAction(this, loadEventInfo, mediaLoadData, error, wasCanceled));
  }

  public void notifyLoadErrorDefault(LoadInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
    // Uses the same defaults as the short notifyLoadCanceled, and forwards the error and
    // wasCanceled unchanged.
    notifyLoadError(loadEventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
  }

  public void notifyUpstreamDiscarded(
      LoadInfo loadEventInfo,
      int dataType,
      int trackType,
      Owner trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      int count) {
    LoadData mediaLoadData =
        new LoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            PurchaseKeys.toMillis(mediaStartTimeMs),
            PurchaseKeys.toMillis(mediaEndTimeMs));
    // The count travels beside the load data in LoadCountAction rather than inside LoadData.
    notifyListeners(new LoadCountAction(this, loadEventInfo, mediaLoadData, count));
  }

  /**
   * Builds data with type 1, reason 3 and no format; timeOffset and durationMs fill the start and
   * end slots after toMillis.
   */
  public void notifyDownstreamFormatChanged(int trackType, long timeOffset, long durationMs) {
    LoadData mediaLoadData =
        new LoadData(
            1,
            trackType,
            null,
            3,
            null,
            PurchaseKeys.toMillis(timeOffset),
            PurchaseKeys.toMillis(durationMs));
    MediaSourceHolder eventListener = this.eventListener;
    // Throws NullPointerException before anything is posted if the holder was constructed as null.
    Objects.requireNonNull(eventListener);
    notifyListeners(new PeriodEventAction(this, eventListener, mediaLoadData, 4));
  }
}
