/*
 * Base stage type; NONE is one shared instance that is checked by identity.
 */
package unnamed;

/**
 * One stage of a measured layout; {@link #NONE} stands for no stage.
 */
public class Stage {
    public static final Stage NONE = new Stage();
}
