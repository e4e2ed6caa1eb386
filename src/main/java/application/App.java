/*
 * Keeps the running Application in a static field and offers static helpers: three private
 * SharedPreferences files named by string resources, the stored token, and text forms of
 * timestamps. The preference helpers need onCreate to have run first, since they read instance.
 */
package application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import online.weldarel.leafcashier.R;

public class App extends Application {

	public static App instance;

	public static String getToken() {
		// Returns null when no token is stored.
		return getCredPreferences().getString("token", null);
	}

	public static SharedPreferences getBranchPreferences() {
		return instance.getSharedPreferences(instance.getResources().getString(R.string.CACHE_USER_BRANCH), Context.MODE_PRIVATE);
	}

	public static SharedPreferences getCredPreferences() {
		return instance.getSharedPreferences(instance.getResources().getString(R.string.CACHE_USER_CRED), Context.MODE_PRIVATE);
	}

	public static SharedPreferences getProfilePreferences() {
		return instance.getSharedPreferences(instance.getResources().getString(R.string.CACHE_USER_PROFILE), Context.MODE_PRIVATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}


	public static String formatTimestamp(String timestamp, boolean showYear) {
		// Parsed as decimal and multiplied by 1000 to get milliseconds; non-numeric text throws
		// NumberFormatException.
		Long millis = Long.parseLong(timestamp) * 1000;
		Date date = new Date(millis);
		SimpleDateFormat df = new SimpleDateFormat("dd MMM" + (showYear ? " yyyy " : " ") + "hh:mm aa", Locale.getDefault());
		return df.format(date);
	}

	public static String formatDate(String timestamp) {
		// Unlike formatTimestamp and timeAgo, this timestamp is already in milliseconds.
		Long millis = Long.parseLong(timestamp);
		Date date = new Date(millis);
		SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		return df.format(date);
	}

	public static String timeAgo(String timestamp) {
		Long millis = Long.parseLong(timestamp) * 1000;
		// Elapsed whole seconds, e.g. 90 gives "1.5 m" and 7200 gives "2.0 h"; a future timestamp
		// gives a negative value, which is shown in seconds.
		Long timePassed = (new Date().getTime() - millis) / 1000;

		if (timePassed < 60)
			return timePassed + " s";
		if (timePassed < 3600)
			return new DecimalFormat("0.0").format(timePassed / 60.0) + " m";
		if (timePassed < 86400)
			return new DecimalFormat("0.0").format(timePassed / 3600.0) + " h";
		else
			return new DecimalFormat("0.0").format(timePassed / 86400.0) + " d";
	}

}
