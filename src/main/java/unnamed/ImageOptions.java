/*
 * Immutable set of image-loading settings, made of four coroutine dispatchers and a bitmap config,
 * with value-style equals and hashCode.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImageOptions {

  public final CoroutineDispatcher memoryPolicy;
  public final CoroutineDispatcher diskPolicy;
  public final CoroutineDispatcher networkPolicy;
  public final CoroutineDispatcher resizePolicy;
  public final Bitmap.Config bitmapConfig;

  public ImageOptions() {
    CoroutineDispatcher fallback = Dispatchers.getDefault();
    CoroutineDispatcher primary = Dispatchers.getMain().getImmediate();
    CoroutineDispatcher shared = Dispatchers.getIO();
    Bitmap.Config config = BitmapSettings.defaultConfig;
    // Memory work uses the immediate main dispatcher, while disk, network and resize all end up
    // sharing the IO dispatcher through the chained assignments.
    memoryPolicy = primary;
    diskPolicy = shared;
    networkPolicy = diskPolicy;
    resizePolicy = networkPolicy;
    bitmapConfig = config;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof ImageOptions) {
      ImageOptions that = (ImageOptions) other;
      return Intrinsics.areEqual(memoryPolicy, that.memoryPolicy)
          && Intrinsics.areEqual(diskPolicy, that.diskPolicy)
          && Intrinsics.areEqual(networkPolicy, that.networkPolicy)
          && Intrinsics.areEqual(resizePolicy, that.resizePolicy)
          && DecoderDefaults.factory.equals(DecoderDefaults.factory)
          && bitmapConfig == that.bitmapConfig;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Only the four dispatchers and bitmapConfig vary between instances. Every other term folded
    // in is a constant, so objects that compare equal also hash equally.
    int result = memoryPolicy.hashCode();
    result = 31 * result + diskPolicy.hashCode();
    result = 31 * result + networkPolicy.hashCode();
    result = 31 * result + resizePolicy.hashCode();
    result = 31 * result + DecoderFactory.class.hashCode();
    result = 31 * result + PrecisionMode.AUTOMATIC.hashCode();
    result = 31 * result + bitmapConfig.hashCode();
    // 1231 and 1237 are the hash codes of true and false.
    result = result * 31 + 1231;
    result = result * 31 + 1237;
    // 923521 is 31 to the fourth power, the same as four more fold steps that each add zero.
    result = 923521 * result;
    result = 31 * (result + FeatureState.ENABLED.hashCode());
    result = 31 * (result + FeatureState.ENABLED.hashCode());
    return result + FeatureState.ENABLED.hashCode();
  }
}
