/*
 * Forwards to ExtendedApplication, so it returns null until an activity has been created.
 */
package hk.com.lanberel.util;

import android.app.Activity;

import hk.com.lanberel.ExtendedApplication;

/** The current activity, as ExtendedApplication keeps it */
public final class AppActivityAccess {

	public static Activity getActivity() {
		return ExtendedApplication.getCurrentActivity();
	}
}
