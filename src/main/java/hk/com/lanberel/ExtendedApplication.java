/*
 * Records the Application object and the last created or resumed activity in static fields from
 * onCreate, so code without a Context can still reach the app context, the current activity and
 * the variant switches. getAppContext only works once onCreate has run, and getCurrentActivity
 * stays null until the first activity is created.
 */
package hk.com.lanberel;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's Application: keeps itself and the current activity (the one last created or resumed)
 * for the list adapters, and holds the app's variant switches.
 */
public class ExtendedApplication extends Application {

	/** Variant switches, false by default */
	public static boolean altCashIoStyle, themedRowColors, calcPlPercentFromPrice, plainPlText;

	private static ExtendedApplication instance;

	private static Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Only the created and resumed callbacks update currentActivity; start, pause, stop, save
		// and destroy leave it as it was.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				currentActivity = activity;
			}

			@Override
			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	public static ExtendedApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		// Dereferences instance, so a call made before onCreate throws NullPointerException.
		return instance.getApplicationContext();
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	/** The fragment's activity, or the current activity for a null fragment */
	public static Activity getActivityFor(Fragment fragment) {
		return fragment == null ? currentActivity : fragment.getActivity();
	}
}
