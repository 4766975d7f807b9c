/*
 * Adds no members to Callback; it only gives that contract a separate type name.
 */
package unnamed;

public interface LinkSpanCallback extends Callback {

}
