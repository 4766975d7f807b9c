/*
 * Single-method callback that receives a ViewItem together with a RenderableBase.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ViewItem viewItem, RenderableBase renderableBase);
}
