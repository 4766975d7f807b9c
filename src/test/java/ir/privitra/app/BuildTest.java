/*
 * Checks, with no screen, that Gson maps the server's field "stu_id" onto the model's getter, and
 * that the app's package name and a string resource resolve from the built resources.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;

import ir.privitra.app.model.res.LoginCheckSmsRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: the models read the server's JSON names, and the linked resources load. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    /**
     * A wrong model field name would leave getStuId() null and fail the first assertion.
     */
    @Test
    public void modelsReadTheServersJsonAndResourcesLoad() {
        LoginCheckSmsRes res = new Gson().fromJson(
                "{\"message\":\"ok\",\"data\":{\"stu_id\":\"7\",\"token\":\"t\"}}", LoginCheckSmsRes.class);
        assertEquals("7", res.getData().getStuId());
        Context context = RuntimeEnvironment.getApplication();
        // Fails when the test runs against a build with another application id.
        assertEquals("ir.privitra.app", context.getPackageName());
        // Reads the same string through Context and through Resources, so both paths must resolve
        // it.
        assertEquals(context.getString(R.string.app_name), context.getResources().getString(R.string.app_name));
    }
}
