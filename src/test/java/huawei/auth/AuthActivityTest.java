/*
 * Reaches AuthActivity through MainActivity's button and checks its four rows: their texts, that
 * the service and privacy rows open ProtocalActivity on the right HTML asset, that the
 * cancellation row clears app data only when its dialog is confirmed, and that the back row
 * finishes the activity.
 */
package huawei.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import gamelib.protocal.ProtocalActivity;
import gamelib.util.LayoutUtil;

import huawei.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
	/**
	 * open() builds this again before each test, so every test starts from a new screen.
	 */
	AuthActivity activity;

	@Before
	public void open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// AuthActivity is built from the intent that MainActivity's click recorded, so it gets the
		// same extras as a real launch.
		activity = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Finds a row by the name of its id resource instead of a compiled id constant.
	 */
	TextView row(String name) {
		return activity.findViewById(LayoutUtil.getIdResourceId(activity, name));
	}

	/**
	 * Takes the intent started by the last click and builds that ProtocalActivity. It then reads
	 * the URL its WebView last loaded, opens the asset behind that URL and returns the URL.
	 */
	String shownAsset() throws Exception {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProtocalActivity.class.getName(), started.getComponent().getClassName());
		ProtocalActivity page = Robolectric.buildActivity(ProtocalActivity.class, started).setup().get();
		String url = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
		// Opening the asset shows the file really exists; a missing asset makes open throw and
		// fail the test.
		page.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	@Test
	public void rowsCarryTheirWords() {
		assertEquals("服务协议", row("ll_service").getText().toString());
		assertEquals("隐私政策", row("ll_privacy").getText().toString());
		assertEquals("注销帐号授权", row("ll_cancellation").getText().toString());
		assertEquals("返回", row("ll_back").getText().toString());
	}

	@Test
	public void serviceRowShowsServiceAgreement() throws Exception {
		row("ll_service").performClick();
		assertEquals("file:///android_asset/service_policy.html", shownAsset());
	}

	@Test
	public void privacyRowShowsPrivacyPolicy() throws Exception {
		row("ll_privacy").performClick();
		assertEquals("file:///android_asset/privacy_policy.html", shownAsset());
	}

	@Test
	public void cancellationClearsDataOnlyWhenConfirmed() {
		// This manager's shadow records whether clearApplicationUserData was called.
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		row("ll_cancellation").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("注销帐号授权", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("《单机游戏》为单机游戏"));
		// The negative button should only dismiss the dialog, so the cleared-data flag must still
		// be false afterwards.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(shadowOf(am).isApplicationUserDataCleared());
		// The dialog is opened again because the first one was dismissed; this time the positive
		// button is expected to clear the data.
		row("ll_cancellation").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(am).isApplicationUserDataCleared());
	}

	@Test
	public void backRowFinishes() {
		row("ll_back").performClick();
		// isFinishing turns true as soon as finish() is called, even though the activity is not
		// destroyed in this test.
		assertTrue(activity.isFinishing());
	}
}
