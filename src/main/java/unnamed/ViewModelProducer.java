/*
 * Returns one of three view model parts of an activity, chosen by kind, and reads each from the
 * activity when invoke is called.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Gives an activity's view model parts: kind 0 its default factory, 1 its store, 2 its default
 * creation extras.
 */
public final class ViewModelProducer implements Function0<Object> {

    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1 falls here and gets the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
