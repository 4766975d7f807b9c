package unnamed;

import java.util.function.UnaryOperator;

/** Gives the element that replaces each element of a list. */
public interface ElementOperator extends UnaryOperator<Object> {
}
