/*
 * Forwards each CalendarConverter operation it overrides to whatever getDelegate returns, fetching
 * the delegate again on every call and caching nothing. Most forwards are final. Only handleEvent
 * and createRequest can be overridden, so a subclass supplies getDelegate and may intercept just
 * those two.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingDelegate extends CalendarConverter
{
    public abstract CalendarConverter getDelegate();

    @Override
    public final ScheduledExecutorService getScheduledExecutorService()
    {
        return getDelegate().getScheduledExecutorService();
    }

    @Override
    public final TimerContext getTimer()
    {
        return getDelegate().getTimer();
    }

    @Override
    public final void reset()
    {
        getDelegate().reset();
    }

    @Override
    public void handleEvent(ConnectivityState connectivityState, EventDetails eventDetails)
    {
        getDelegate().handleEvent(connectivityState, eventDetails);
    }

    @Override
    public final Exceptions2 getSettings()
    {
        return getDelegate().getSettings();
    }

    @Override
    public NavItemMatcher createRequest(RequestSpec requestSpec)
    {
        return getDelegate().createRequest(requestSpec);
    }

    @Override
    public final String toString()
    {
        // Prints this object's type name, with the delegate added under the label delegate.
        of toStringBuilder = ViewUtils2.typeNameOf(this);
        toStringBuilder.add(getDelegate(), "delegate");
        return toStringBuilder.toString();
    }
}
