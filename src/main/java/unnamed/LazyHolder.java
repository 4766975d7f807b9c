/*
 * Holds either five loose slots for a view binding (first constructor, with a caller-chosen kind)
 * or, with kind 1, a ViewModelLazy built from a model class and three producers. getValue works
 * only in the second form.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Either the activity's view binding (kind 0: root, root again, bottom navigation, drawer,
 * toolbar in first..fifth) or a lazily created view model.
 */
public class LazyHolder {

    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    private final ViewModelLazy<ViewModel> lazy;

    public LazyHolder(int kind) {
        this.kind = kind;
        // No lazy is made here, so calling getValue on a holder built this way throws
        // NullPointerException.
        this.lazy = null;
    }

    public LazyHolder(KClass<ViewModel> modelClass, ViewModelProducer storeProducer, ViewModelProducer factoryProducer, ViewModelProducer extrasProducer) {
        this.kind = 1;
        // Each producer is cast to Function0 for ViewModelLazy, which creates or fetches the model
        // on the first getValue.
        this.lazy = new ViewModelLazy(modelClass, (Function0) storeProducer, (Function0) factoryProducer, (Function0) extrasProducer);
    }

    public ViewModel getValue() {
        // ViewModelLazy keeps the model after its first lookup, so later calls return the same
        // instance.
        return lazy.getValue();
    }
}
