package online.weldarel.leafcashier;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port and
 * seeded anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    static BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn().start(0);
            System.setProperty("api_url", "http://localhost:" + backend.port() + "/");
        }
        backend.reset();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The next activity that this one started, waiting for it. */
    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the login screen, types the user and password and taps Login. */
    static LoginActivity submitLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        login.usernameText.setText(username);
        login.passText.setText(password);
        login.authButton.performClick();
        return login;
    }

    /** Logs in through the login screen and returns the intent that opens the home screen. */
    static Intent logIn(String username, String password) {
        Intent home = nextStarted(submitLogin(username, password));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** The text of the snackbar shown in this activity, or null. */
    static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
