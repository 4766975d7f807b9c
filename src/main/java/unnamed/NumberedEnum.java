/*
 * getNumber is the whole contract; each constant supplies its own value.
 */
package unnamed;

/** An enum whose constants carry a fixed wire number, independent of declaration order. */
public interface NumberedEnum {
    int getNumber();
}
