/*
 * Holds what one triggered message needs in order to report on itself. Every field is final and
 * set once in the constructor, so an instance stays bound to one message and its triggering text.
 * It declares no methods of its own, and InAppMessageDisplay receives it next to the message in
 * displayMessage.
 */
package unnamed;

/**
 * The callbacks handed with a triggered in-app message: the stores and clock it records its
 * impressions and clicks with, the message itself, and the trigger text that showed it.
 */
public final class InAppMessageCallbacks implements MessageCallbacks {
    public final SessionStore sessionStore;
    public final UserStore userStore;
    public final ConfigStore configStore;
    public final Clock clock;
    public final TokenStore tokenStore;
    public final LogSink logSink;
    public final AppContext appContext;
    public final InAppMessage message;
    public final String triggeringEvent;

    public InAppMessageCallbacks(SessionStore sessionStore, UserStore userStore, ConfigStore configStore, Clock clock, TokenStore tokenStore, LogSink logSink, AppContext appContext, InAppMessage message, String triggeringEvent) {
        this.sessionStore = sessionStore;
        this.userStore = userStore;
        this.configStore = configStore;
        this.clock = clock;
        this.tokenStore = tokenStore;
        this.logSink = logSink;
        this.appContext = appContext;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
