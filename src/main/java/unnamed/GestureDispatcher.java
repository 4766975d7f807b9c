/*
 * Takes the event as Object, so implementers must check its type.
 */
package unnamed;

/** Is given each touch or hover event of a chart (a down, scroll, pointer, hover move or exit event). */
public interface GestureDispatcher {
    void dispatch(Object event);
}
