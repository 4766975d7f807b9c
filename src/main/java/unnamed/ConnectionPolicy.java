/*
 * Holds the support fragment it serves plus five untyped slots, each filled only by the caller
 * that uses the policy in that role. The constructor sets just owner; target, delegate, request,
 * resource and repository start null and stay null until assigned.
 */
package unnamed;

import ir.privitra.app.SupportFragment;

/**
 * Ties the support chat's message adapter to its fragment once the first page has loaded: the
 * adapter tells the owner whether the last message is on screen (atBottom, the scroll button).
 */
public final class ConnectionPolicy {

    public final SupportFragment owner;

    /**
     * owner is final, so one policy always serves the same fragment.
     */
    public ConnectionPolicy(SupportFragment owner) {
        this.owner = owner;
    }

    /** Where the policy serves a connection: who handles a failed connection. */
    public Object target;

    /** Where the policy serves a subscription: the subscriber state it delegates to. */
    public Object delegate;

    /** Where the policy serves a signed-in account: the account request it ends on sign-out. */
    public Object request;

    /** Where the policy is a pool of executors: the shared resource the executors come from. */
    public Object resource;

    /** Where the policy serves a playlist: the repository whose callback takes pathway updates. */
    public Object repository;
}
