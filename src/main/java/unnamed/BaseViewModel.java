package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A view model made by a {@link ViewModelFactory}: androidx's ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {
}
