package unnamed;

/** Something a FloatAnimator moves. */
public interface AnimationTarget {
}
