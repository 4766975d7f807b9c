/*
 * Keeps the last computed audio route. dispatch reads the sticky HDMI plug intent and the output
 * devices, asks RouteFactory for a route and stores it through setRoute. context must hold a
 * Context, and mode and device must hold media3 AudioAttributes and AudioDeviceInfo or null,
 * because dispatch casts them.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

/**
 * Follows where audio is routed: the context it asks, the audio attributes (mode), the device the
 * audio last went to, and the route worked out from them. A route equal to the current one is
 * not taken again.
 */
public final class RouteListener {
    public Object context;
    public Object mode;
    public Object device;
    public RouteFactory route;

    /** The output devices the audio manager knows now. */
    public List collectDevices() {
        AudioManager audioManager = (AudioManager) ((Context) this.context).getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        // The returned list is fixed-size and backed by the device array.
        return Arrays.asList(devices);
    }

    public void setRoute(RouteFactory newRoute) {
        // A null current route never equals the new one, so the first route is always stored.
        if (!newRoute.equals(this.route)) {
            this.route = newRoute;
        }
    }

    /** Works the route out again from the current HDMI plug state and devices. */
    public void dispatch() {
        Context ctx = (Context) this.context;
        setRoute(RouteFactory.createRoute(ctx, ctx.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), (androidx.media3.common.AudioAttributes) this.mode, (AudioDeviceInfo) this.device, collectDevices()));
    }
}
