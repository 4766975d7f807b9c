/*
 * Bundles what the modal in-app message layout needs to build its views, the message, display
 * configuration and inflater, alongside a slider's value state with its label. Nothing here links
 * the two uses; updateValue records the value only and leaves labelHelper.label.value unchanged.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Two uses share this class. As the views of an in-app message shown in the modal layout, for one
 * message and display configuration (ViewProviderFactory selector 1). As a slider: the value it
 * is set to (currentValue) and the label that shows the value being dragged (labelHelper.label).
 */
public final class SliderView {
    public final DisplayConfig config;
    public final LayoutInflater inflater;
    public final ItemModel message;

    /** Keeps the scrolling body within the modal once the layout is measured; set after construction. */
    public Dispatcher dispatcher;

    /**
     * Created with the object, so the label holder is never null.
     */
    public final LabelHelper labelHelper = new LabelHelper();
    public float currentValue;

    public SliderView(DisplayConfig config, LayoutInflater inflater, ItemModel message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }

    /** Sets the slider's value. */
    public void updateValue(float value) {
        this.currentValue = value;
    }

    /** Holds the value label of the slider. */
    public static final class LabelHelper {
        public final SliderLabel label = new SliderLabel();
    }
}
