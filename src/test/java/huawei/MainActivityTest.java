/*
 * Launches the app the way the launcher does and checks three things: MainActivity creates an
 * AdImp, neither native nor banner reports showable once queued work has run, and its only button
 * starts AuthActivity.
 */
package huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import gamelib.api.AdsType;

import huawei.auth.AuthActivity;
import huawei.income.AdImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherStartsAdApiAndOpensAccountScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher entry names a different activity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(MainActivity.adApi instanceof AdImp);
		// Runs the callbacks that the start-up ad loads posted to the main looper, so the checks
		// below see their results.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MainActivity.adApi.adApiCanShowAds(AdsType.Native));
		assertFalse(MainActivity.adApi.adApiCanShowAds(AdsType.Banner));
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Robolectric only records the started intent and does not launch AuthActivity, so the
		// check reads that intent.
		assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
