/*
 * Single-method contract mapping one untyped object to another.
 */
package unnamed;

public interface Mapper {
	Object apply(Object arg1);
}
