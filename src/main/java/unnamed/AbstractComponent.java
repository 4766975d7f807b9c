/*
 * An abstract subclass of ComponentBase that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractComponent extends ComponentBase {
    public AbstractComponent() {
        super();
    }
}
