package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

/** Kind 4: back in the main activity goes back in its navigation, and finishes at the start. */
public class BaseBackPressedCallback extends OnBackPressedCallback {

    public final int kind;
    public final Object owner;

    public BaseBackPressedCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity activity = (MainActivity) owner;
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
        if (host instanceof NavHostFragment && ((NavHostFragment) host).getNavController().popBackStack()) {
            return;
        }
        activity.finish();
    }
}
