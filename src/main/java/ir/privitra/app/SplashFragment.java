/*
 * Plays an intro video on the splash screen when the "showSplash" preference is on, and navigates
 * straight on when it is off. onCreateView collects the six required views into a FragmentBinding.
 * onViewCreated starts the video, its listeners and a background thread, then fades the poster
 * texts. onResume skips its first call through skipNextResume; after that it either restarts the
 * video or, when isReturning is set, shows the logo and slides the content panel up with slideUp.
 */
package ir.privitra.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.FragmentBinding;
import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.VideoInfoListener;
import unnamed.DeferredAction;
import unnamed.VideoCompletionListener;
import unnamed.IndexedTask;
import unnamed.BaseFragment;
import unnamed.PlanningAlarmUtils;
import unnamed.ViewFinder;
import unnamed.AppSettings;

public final class SplashFragment extends BaseFragment {
    public FragmentBinding binding;
    /**
     * Copies of the "showSplash" and "isFirstOpen" preferences, read only when the splash is
     * shown.
     */
    public boolean showSplash;
    public boolean firstOpen;
    /**
     * True from construction, so the onResume that follows the first onViewCreated leaves the
     * already started video alone.
     */
    public boolean skipNextResume;
    /**
     * Chooses between restarting the video and the logo layout in onResume; false by default.
     */
    public boolean isReturning;

    public SplashFragment() {
        this.skipNextResume = true;
    }

    /**
     * id tracks the current lookup, so a missing view is named in the log and null is returned;
     * the root cast happens before any lookup.
     */
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View rootView = inflater.inflate(2131558514, container, false);
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = 2131362402;
        AppCompatImageView logo = (AppCompatImageView) ViewFinder.findChildView(rootView, 2131362402);
        if (logo != null) {
        id = 2131362508;
        LinearLayout contentPanel = (LinearLayout) ViewFinder.findChildView(rootView, 2131362508);
        if (contentPanel != null) {
        id = 2131363164;
        TextView posterTitle = (TextView) ViewFinder.findChildView(rootView, 2131363164);
        if (posterTitle != null) {
        id = 2131363165;
        TextView posterText = (TextView) ViewFinder.findChildView(rootView, 2131363165);
        if (posterText != null) {
        id = 2131363189;
        View overlay = ViewFinder.findChildView(rootView, 2131363189);
        if (overlay != null) {
        id = 2131363187;
        VideoView videoView = (VideoView) ViewFinder.findChildView(rootView, 2131363187);
        if (videoView != null) {
        binding = new FragmentBinding(root, logo, contentPanel, posterTitle, posterText, overlay, videoView, 10);
        return root;
        }
        }
        }
        }
        }
        }
    Logger2.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
}

@Override public final void onStop() {
    super.onStop();
}

@Override public final void onResume() {
    super.onResume();
    // Consumes the one-time skip and clears it, so every later resume takes one of the branches
    // below.
    if (this.skipNextResume) {
        this.skipNextResume = false;
        return;
    }
    if (!this.isReturning) {
        FragmentBinding b = this.binding;
        if (b != null) {
            ((View) b.overlay).setVisibility(0);
            b = this.binding;
            if (b != null) {
                ((VideoView) b.videoView).stopPlayback();
                b = this.binding;
                if (b != null) {
                    ((VideoView) b.videoView).start();
                } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    } else {
        FragmentBinding b = this.binding;
        if (b != null) {
            ((LinearLayout) b.contentPanel).animate().translationY(-300.0f).setDuration(0L).start();
            b = this.binding;
            if (b != null) {
                slideUp((LinearLayout) b.contentPanel);
                b = this.binding;
                if (b != null) {
                    ((VideoView) b.videoView).setVisibility(4);
                    b = this.binding;
                    if (b != null) {
                        ((AppCompatImageView) b.logo).setVisibility(0);
                    } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
                } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        } else { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    }
}

@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    view.getClass();
    if (this.binding == null) {
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }

    Base base = Base.instance;
    // Defaults to true, so a missing preference shows the splash.
    boolean keepSplash = AppSettings.getPrefs().getBoolean("showSplash", true);
    if (keepSplash) {
        this.showSplash = AppSettings.getPrefs().getBoolean("showSplash", true);
        this.firstOpen = AppSettings.getPrefs().getBoolean("isFirstOpen", true);

        FragmentBinding b = this.binding;
        if (b == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        VideoView videoView = (VideoView) b.videoView;
        Uri uri = Uri.parse("android.resource://ir.privitra.app/2131951617");

        ((View) b.overlay).setVisibility(0);
        videoView.setOnInfoListener(new VideoInfoListener(b));
        videoView.setVideoURI(uri);
        videoView.setOnCompletionListener(new VideoCompletionListener(this, b));
        videoView.start();

        new Thread(new IndexedTask(7, b)).start();

        ((TextView) b.posterText).setAlpha(0.0f);
        ((TextView) b.posterTitle).animate().alpha(0.0f).setDuration(0L).setStartDelay(0L).withEndAction(new DeferredAction(15, b));
    } else {
        // With the splash off, the fragment navigates at once through the nav action and sets up
        // no video.
        ViewUtils.findNavController(this).navigate(2131361904, null, null);
    }
}

/**
 * Converts 200 dp to pixels with the display density and moves the view up by that amount over 300
 * ms. translationYBy adds to the current offset rather than replacing it.
 */
public static void slideUp(View view) {
    float density = view.getContext().getResources().getDisplayMetrics().density;
    float translation = -200.0f * density;
    view.animate().translationYBy(translation).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
}
}
