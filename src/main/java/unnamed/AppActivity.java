package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;

/** Base of the app's activities. */
public class AppActivity extends AppCompatActivity {
    /** Where the activity's fully-drawn report runs: posted to the main thread. */
    public final Executor owner = new Handler(Looper.getMainLooper())::post;
}
