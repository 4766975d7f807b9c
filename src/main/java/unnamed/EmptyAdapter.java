/*
 * A final AdapterBase subclass that adds no fields, methods or constructors.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
}
