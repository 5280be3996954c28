/*
 * Checks that Robolectric starts the app as ExtendedApplication, and that an activity built
 * through create, start and resume is left as the recorded current activity.
 */
package hk.com.lanberel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtendedApplicationTest {

	@Test
	public void appStartsAndKeepsTheCurrentActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof ExtendedApplication);
		assertSame(activity, ExtendedApplication.getCurrentActivity());
	}
}
