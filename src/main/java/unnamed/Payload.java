package unnamed;

/**
 * A piece of data carried as it is: the initialization data of a playlist segment, or a value
 * wrapped (Wrapper) before it is sent through an EventRelay.
 */
public class Payload {
}
