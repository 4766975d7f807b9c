/*
 * A no-argument Kotlin function that hands its message to the adapter's fragment and returns Unit.
 */
package unnamed;

import ir.privitra.app.model.res.SupportMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "reply" action of a support message (kind 12): the support screen shows it as the message replied to. */
public final class ReplyListener implements Function0<Object> {
    public final int kind;
    public final SupportMessageAdapter adapter;
    public final SupportMessage message;

    public ReplyListener(int kind, SupportMessageAdapter adapter, SupportMessage message) {
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public Object invoke() {
        this.adapter.fragment.showReply(this.message);
        // Unit is the result Kotlin callers of Function0 expect from a void action.
        return Unit.INSTANCE;
    }
}
