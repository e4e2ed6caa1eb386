/*
 * Drives the login, home, logout and session-expiry screens end to end under Robolectric, each
 * test talking over HTTP to the backend that StandInTest starts once and reseeds before every
 * test. Most tests reach the home screen through logIn, which types credentials into LoginActivity
 * and returns the intent it started; building MainActivity from that intent shows what the login
 * answer put into App's preferences. The server answers on other threads, so results are awaited
 * with idleUntil or nextStarted, which keep idling the main looper until a started intent or
 * snackbar text appears. One test stops and restarts the server, and another reseeds it partway
 * through.
 */
package online.weldarel.leafcashier;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import application.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, home, log out and session expiry, from the app's screens. */
public class SessionJobsTest extends StandInTest {

    @Test
    public void loginStoresTheSessionAndHomeShowsIt() {
        // The manifest's launcher is the login screen, under App.
        Intent launch = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, logIn("asha", "leaf123")).setup().get();
        assertEquals("Asha Verma", home.name.getText().toString());
        assertEquals("9800011111", home.phone.getText().toString());
        assertEquals("Leaf Cafe, Pune", home.restro.getText().toString());
        assertEquals("Revenue: 18250", home.revenue.getText().toString());
        assertEquals(4, App.getBranchPreferences().getInt("tables", 0));
        assertTrue(App.getToken() != null);

        home.running.performClick();
        assertEquals(RunningOrderActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.history.performClick();
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void goOnThePasswordFieldLogsInAndTheButtonWaitsMeanwhile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        login.usernameText.setText("ravi");
        login.passText.setText("tea456");
        // The Go action on the password field starts the same login that tapping the button does.
        login.passText.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(getMainLooper()).idle();
        assertEquals("Logging In ....", login.authButton.getText().toString());
        // While the request is in flight, the button shows the waiting text and has no click
        // listener, so tapping it again does nothing.
        assertFalse(login.authButton.hasOnClickListeners());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("Ravi Kumar", App.getProfilePreferences().getString("name", null));
    }

    @Test
    public void refusalsShowTheServersMessage() {
        LoginActivity login = submitLogin("asha", "wrong");
        // The refusal is sent from a server thread, so the main looper is idled until the snackbar
        // text appears.
        idleUntil(() -> snackbarText(login) != null);
        assertEquals("Invalid username or password", snackbarText(login));
        // The button is live again for the next try.
        assertEquals("Login", login.authButton.getText().toString());
        assertNull(App.getToken());
    }

    @Test
    public void noServerShowsANetworkError() throws Exception {
        int port = backend.port();
        // StandInTest wrote the api_url property once, with this port, so the finally block
        // restarts on the same port; without that, every later test would point at an address
        // where nothing listens.
        backend.stop();
        try {
            LoginActivity login = submitLogin("asha", "leaf123");
            idleUntil(() -> snackbarText(login) != null);
            assertEquals("Probable network error", snackbarText(login));
        } finally {
            backend.start(port);
        }
    }

    @Test
    public void logoutOpensLoginWhichClearsTheSession() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, logIn("asha", "leaf123")).setup().get();
        home.findViewById(R.id.logout).performClick();
        Intent next = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging out only starts LoginActivity. The session is cleared once that screen is
        // created from the intent, so it is built here before the checks.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertNull(App.getToken());
        assertNull(App.getProfilePreferences().getString("name", null));
    }

    @Test
    public void anUnknownTokenLeadsToLoginWithSessionExpired() {
        logIn("asha", "leaf123");
        // Reseeding forgets every session, so the token App still holds is unknown to the server,
        // and any call that needs a token is refused with 401.
        backend.reset();
        RunningOrderActivity running = Robolectric.buildActivity(RunningOrderActivity.class).setup().get();
        Intent next = nextStarted(running);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Session Expired", next.getStringExtra("msg"));
        assertTrue(running.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The msg extra shows up as a snackbar only after the main looper runs.
        shadowOf(getMainLooper()).idle();
        assertEquals("Session Expired", snackbarText(login));
    }
}
