/*
 * Wraps androidx's SavedStateViewModelFactory as a plain factory, and every create call goes
 * straight to it. View models built here get the application and a SavedStateHandle when their
 * constructors ask for them.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The default view model factory of an activity: view models get the application and a saved
 * state handle, whose defaults are the activity's intent extras (androidx's factory does it).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final SavedStateViewModelFactory factory;

    public ViewModelFactory(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        // The wrapped factory is made once here and reused for every view model this factory
        // creates.
        this.factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return this.factory.create(modelClass);
    }
}
