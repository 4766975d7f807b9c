/*
 * Declares an abstract subclass of BaseBottomSheet that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseFragment extends BaseBottomSheet {
}
