/*
 * Holds a chart animation's state, shared between the frame generator and its callers: the fixed
 * animator, a public animating flag, and the current frame job with its running flag, which are
 * reached through accessors.
 */
package unnamed;

import android.animation.ValueAnimator;
import kotlinx.coroutines.Job;

/**
 * Runs a chart's value animation: the animator whose fractions drive the frame function, whether
 * it is animating, and the job generating animation frames (a new generation cancels and joins
 * the previous one first) with whether that generation is still running.
 */
public class AnimationHost {
    public final ValueAnimator animator;
    public boolean animating;
    /**
     * Null until a first generation sets it; each new generation replaces it.
     */
    private Job animationFrameJob;
    /**
     * False until a generation marks itself running.
     */
    private boolean animationFrameGenerationRunning;

    public AnimationHost(ValueAnimator animator) {
        this.animator = animator;
    }

    public Job getAnimationFrameJob() {
        return this.animationFrameJob;
    }

    public void setAnimationFrameJob(Job job) {
        this.animationFrameJob = job;
    }

    public boolean isAnimationFrameGenerationRunning() {
        return this.animationFrameGenerationRunning;
    }

    public void setAnimationFrameGenerationRunning(boolean running) {
        this.animationFrameGenerationRunning = running;
    }
}
