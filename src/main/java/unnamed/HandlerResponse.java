package unnamed;

/** What a RequestHandler answers. */
public class HandlerResponse {
}
