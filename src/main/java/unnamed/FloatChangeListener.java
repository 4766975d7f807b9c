/*
 * Has one abstract method, so a lambda or method reference can serve as the listener.
 */
package unnamed;

/**
 * Told when a slider's value changes.
 */
public interface FloatChangeListener {
    void onSliderChanged(float value);
}
