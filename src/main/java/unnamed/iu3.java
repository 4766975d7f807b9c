package unnamed;

/** Data handed to a type-10 DispatchHolder. */
public class iu3 {
}
