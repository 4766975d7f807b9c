package unnamed;

/** A value handed to an UpdateReceiver. */
public class UpdatePayload {
}
