/*
 * One class whose constructor picks its role. The one-int constructor makes an empty holder, and
 * kind 8 also gets the VIEW intent. The three-argument constructor fills the routing fields with
 * kind 0, and the five-argument constructor places four views by kind. build turns a kind 8
 * holder's colour fields into intent extras. Each role uses only its own fields, and the rest stay
 * null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * A small holder chosen by kind:
 * 8 the builder of a custom-tab intent (its toolbar colours, per colour scheme, then build());
 * 15 the word quiz's views (root, next and stop buttons, the header views);
 * 16 the quiz analysis list's views (root, action button, tabs, pager);
 * 19 a session row's views (the card, which is the row's root, its check box, title and stub).
 * The audio routing listener uses session, ownerRef and handler: the player session it serves
 * (null once released), the owner whose route listener hears of a new device, and the handler
 * the change is posted to.
 */
public final class Request2 {
    /** As a remote method's descriptor: its full name ("service/method") and its service's name. */
    public Object fullName;
    public Object serviceName;

    /**
     * As the registry of a channel's retried calls in flight: the calls (active, a HashSet) under
     * lock, the status a shutdown waits to report once none is left (pendingStatus), and the
     * channel part that reports it (owner).
     */
    public final Object lock = new Object();
    public Object active = new java.util.HashSet();
    public Object pendingStatus;
    public Object owner;

    /**
     * Fixed at construction; it records which constructor branch filled which fields.
     */
    public final int kind;

    public Object root;
    public Object rootView;
    public Object actionView;
    public Object nextButton;
    public Object stopButton;
    public Object tabView;
    public Object pagerView;
    public Object contentViews;
    public Object card;
    public Object checkBox;
    public Object title;
    public Object stub;

    public Object intent;
    public Bundle defaultColorParams;
    public Object colorSchemeParams;

    public Object session;
    public Object ownerRef;
    public Object handler;

    public Request2(int kind) {
        this.kind = kind;
        if (kind == 8) {
            // Only kind 8 gets an intent, and build needs one.
            this.intent = new Intent("android.intent.action.VIEW");
        }
    }

    public Request2(Object session, Object ownerRef, Object handler) {
        // Kind 0 marks the routing role; no view or tab fields are set.
        this.kind = 0;
        this.session = session;
        this.ownerRef = ownerRef;
        this.handler = handler;
    }

    public Request2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                // The words quiz: stopButton (btn_stop) moves to the next question and is hidden on
                // the last one; nextButton (btn_next) ends the quiz.
                this.rootView = first;
                this.nextButton = second;
                this.stopButton = third;
                this.contentViews = fourth;
                break;
            case 16:
                this.root = first;
                this.actionView = second;
                this.tabView = third;
                this.pagerView = fourth;
                break;
            default:
                // Any other kind, 19 among them, is a session row whose card is also its root, so
                // both fields hold the same view.
                this.root = first;
                this.card = first;
                this.checkBox = second;
                this.title = third;
                this.stub = fourth;
                break;
        }
    }

    /**
     * The custom-tab intent with its extras (kind 8): the session slot (a custom tab without a
     * session carries a null binder), the default toolbar colour and the per-scheme colours. The
     * result holds the intent and its start options (none).
     */
    public final AppContext build() {
        Intent tabIntent = (Intent) this.intent;
        // A session extra already set on the intent is left as it is.
        if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            tabIntent.putExtras(extras);
        }
        if (this.defaultColorParams != null) {
            // The default colours are merged straight onto the intent as extras.
            tabIntent.putExtras(this.defaultColorParams);
        }
        SparseArray schemes = (SparseArray) this.colorSchemeParams;
        if (schemes != null) {
            Bundle schemeBundle = new Bundle();
            for (int i = 0; i < schemes.size(); i++) {
                // Each scheme's bundle is keyed by its scheme number as text; for example, key 2
                // becomes "2".
                schemeBundle.putBundle(String.valueOf(schemes.keyAt(i)), (Bundle) schemes.valueAt(i));
            }
            tabIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", schemeBundle);
        }
        return new AppContext(tabIntent, null);
    }
}
