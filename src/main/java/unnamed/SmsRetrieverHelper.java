/*
 * Collects several small callbacks in one object. Several are no-ops. Others return the system
 * wall-clock time, build a loader of RemoteUrl to InputStream, and point media readers at a
 * ByteBuffer. accept starts the SMS retriever through a binder call to a Play services interface.
 * onDismiss shows a showcase overlay on the main activity, and a static helper builds a
 * one-segment line path.
 */
package unnamed;

import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SmsRetrieverHelper implements ModelLoaderFactory, MediaSourceInitializer, TaskStateListener, WallClock, DismissCallback, RemoteCall {

  public static Path createLinePath(float fromX, float fromY, float toX, float toY) {
    // The path holds a single straight segment from the first point to the second.
    Path path = new Path();
    path.moveTo(fromX, fromY);
    path.lineTo(toX, toY);
    return path;
  }

  @Override
  public void onShown() {
  }

  @Override
  public void onResult(TaskResult result) {
  }

  @Override
  public void onStarted() {
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public ResourceLoader createLoader(ResponseHandler b) {
    // Wraps the registered RemoteUrl-to-InputStream loaders in a SwitchingLoader of kind 1.
    return new SwitchingLoader(b.getModelLoaders(RemoteUrl.class, InputStream.class), 1);
  }

  @Override
  public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
    // obj must be a ByteBuffer; any other type fails with ClassCastException.
    ByteBuffer byteBuffer = (ByteBuffer) obj;
    mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource(byteBuffer));
  }

  @Override
  public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
    ByteBuffer byteBuffer = (ByteBuffer) obj;
    mediaExtractor.setDataSource(new ByteBufferMediaSource(byteBuffer));
  }

  @Override
  public void accept(Object obj, Object obj2) {
    try {
      SmsRetrieverClient client = (SmsRetrieverClient) obj;
      CompletionSource completionSource = (CompletionSource) obj2;
      // The service stub comes from client.q(); the callback completes the given CompletionSource
      // when the remote side answers.
      SmsRetrieverService service = (SmsRetrieverService) client.q();
      SmsRetrieverCallback callback = new SmsRetrieverCallback(completionSource);
      Parcel data = Parcel.obtain();
      // The interface token, a null string and the callback binder are written in this order, the
      // layout the remote service reads.
      data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
      data.writeString(null);
      int marker = ParcelSupport.marker;
      data.writeStrongBinder(callback);
      Parcel reply = Parcel.obtain();
      try {
        // Transaction code 2 with flags 0 is a blocking call that waits for the reply.
        // readException rethrows any exception the remote side wrote into the reply.
        service.remote.transact(2, data, reply, 0);
        reply.readException();
      } finally {
        // Both parcels are recycled even when transact or readException throws.
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable th) {
      // Any throwable is rethrown unchecked, since accept declares no exceptions.
      throw sneakyThrow(th);
    }
  }

  @Override
  public void onCancelled() {
  }

  @Override
  public void onDismiss() {
    MainActivity activity = MainActivity.instance;
    // The overlay is attached to the activity that AppContainer.getMainActivity returns.
    MainActivity appCompatActivity = AppContainer.getMainActivity();
    ShowcaseConfig showcaseconfig = new ShowcaseConfig();
    TextStyler textStyler = new TextStyler();
    Base base = Base.instance;
    // Four dp values, 23, 60, 36 and 40, are converted to pixels and go into alpha, width,
    // horizontalMargin and verticalMargin, in that order.
    int offsetStart = AppSettings.getApp().dpToPx(23.0f);
    int offsetTop = AppSettings.getApp().dpToPx(60.0f);
    int offsetEnd = AppSettings.getApp().dpToPx(36.0f);
    int offsetBottom = AppSettings.getApp().dpToPx(40.0f);
    showcaseconfig.alpha = offsetStart;
    showcaseconfig.width = offsetTop;
    showcaseconfig.horizontalMargin = offsetEnd;
    showcaseconfig.verticalMargin = offsetBottom;
    showcaseconfig.message = "\u062c\u0627\u0628\u0647\u200c\u062c\u0627 \u06a9\u0631\u062f\u0646 \u062c\u0627\u06cc \u0645\u0639\u0646\u06cc \u0648 \u0644\u063a\u062a\n\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062c\u0627\u06cc \u0645\u0639\u0646\u06cc \u0648 \u0644\u063a\u062a \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u06cc\u062f!";
    // The message text is drawn at size 18 with text style 1.
    showcaseconfig.textSize = 18;
    showcaseconfig.textStyle = 1;
    showcaseconfig.helper = new ShowcaseListener();
    ShowcaseOverlay overlay = new ShowcaseOverlay(appCompatActivity, showcaseconfig, textStyler);
    overlay.show();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
