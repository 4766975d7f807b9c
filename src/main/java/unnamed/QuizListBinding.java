/*
 * Serves either as a three-view row holder or as a lazy argument reader, depending on which
 * constructor runs; the fields of the other use stay null. The row constructor spreads its two
 * extra views over named fields by kind. The argument path builds the arguments from the
 * producer's bundle through reflection the first time getValue is called and returns that same
 * object afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Two uses share this class.
 * <ul>
 * <li>A row binding of three views; kind says which fields they fill: 15 a checkable row (card,
 * check box, title), 16 a planning day (card, header content, task list), 28 a list with its empty
 * text (root, list, empty text).</li>
 * <li>The lazy navigation arguments of a fragment: getValue() builds the arguments class from the
 * bundle the producer gives, through its static fromBundle, once.</li>
 * </ul>
 */
public final class QuizListBinding {
    /**
     * -1 marks an argument reader; row bindings carry 15, 16 or some other value.
     */
    public final int kind;

    public final View root;
    public final Object card;
    public final Object checkBox;
    public final Object title;
    public final Object content;
    public final Object recyclerView;
    public final Object emptyView;

    public final KClass argsClass;
    public final Function0 argumentProducer;
    public Object cached;

    public QuizListBinding(View root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.argsClass = null;
        this.argumentProducer = null;
        switch (kind) {
            case 15:
                this.card = root;
                this.checkBox = first;
                this.title = second;
                this.content = null;
                this.recyclerView = null;
                this.emptyView = null;
                break;
            case 16:
                this.card = root;
                this.checkBox = null;
                this.title = null;
                this.content = first;
                this.recyclerView = second;
                this.emptyView = null;
                break;
            // Every kind other than 15 and 16 takes the list layout, 28 among them, and root is
            // not repeated as card here.
            default:
                this.card = null;
                this.checkBox = null;
                this.title = null;
                this.content = null;
                this.recyclerView = first;
                this.emptyView = second;
                break;
        }
    }

    /**
     * Nothing is read here; the bundle is requested only when getValue first runs.
     */
    public QuizListBinding(KClass argsClass, Function0 argumentProducer) {
        this.kind = -1;
        this.root = null;
        this.card = null;
        this.checkBox = null;
        this.title = null;
        this.content = null;
        this.recyclerView = null;
        this.emptyView = null;
        this.argsClass = argsClass;
        this.argumentProducer = argumentProducer;
    }

    /** The arguments, built on the first call and kept. */
    public final Object getValue() {
        Object args = this.cached;
        // A cached result returns at once. A null returned by fromBundle is never cached, so the
        // lookup would run again on the next call.
        if (args != null) {
            return args;
        }
        Bundle bundle = (Bundle) this.argumentProducer.invoke();
        Class cls = JvmClassMappingKt.getJavaClass(this.argsClass);
        try {
            // getMethod finds only public methods, so the arguments class needs a public
            // fromBundle(Bundle); invoking with a null receiver requires that method to be static.
            Method fromBundle = cls.getMethod("fromBundle", Bundle.class);
            args = fromBundle.invoke(null, bundle);
        } catch (ReflectiveOperationException e) {
            // A missing method and a fromBundle that throws both end here as an
            // IllegalStateException, with the cause kept.
            throw new IllegalStateException("Cannot read " + cls.getName() + " from the fragment's arguments", e);
        }
        // The result is stored only after success, so a failed call leaves the cache empty and the
        // next call tries again.
        this.cached = args;
        return args;
    }
}
