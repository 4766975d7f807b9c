package unnamed;

import androidx.lifecycle.ViewModel;

/** The main activity's view model. */
public class MainViewModel extends ViewModel {
}
