package unnamed;

import androidx.lifecycle.ViewModel;

/** The dashboard's view model. */
public class DashboardViewModel extends ViewModel {
}
