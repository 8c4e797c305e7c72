/*
 * Tests the AdImp that MainActivity creates. It covers slot-id setup, showing and hiding the
 * native overlay, one show per loaded ad, load-and-show, the center ad, banner placement, the
 * center-show cap, spacing of repeated loads, and a failed load.
 */
package huawei.income;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.views.PPSBannerView;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.util.LayoutUtil;
import gamelib.util.OtherADS;

import huawei.HuaweiApi;
import huawei.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdImpTest {
	MainActivity activity;
	IAdApi adApi;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		adApi = MainActivity.adApi;
		// Clears the log after start-up, so counts from logged() leave out anything MainActivity's
		// preloads wrote.
		ShadowLog.clear();
	}

	@After
	public void reset() {
		// proAdSwitch is static, so a test that turns it on would otherwise leave it on for later
		// tests.
		OtherADS.proAdSwitch = false;
	}

	void idle() {
		// Ad load results are posted to the main looper, so they only arrive when this runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	<T extends View> T view(String name) {
		// Searches from the decor view so that views attached beside the content view are found
		// too.
		return activity.getWindow().getDecorView().findViewById(LayoutUtil.getIdResourceId(activity, name));
	}

	long logged(String msg) {
		// Matches messages exactly, trailing space included, under the native ad tag.
		return ShadowLog.getLogsForTag("huawei_ad_native").stream().filter(l -> l.msg.equals(msg)).count();
	}

	void showNative() {
		adApi.adApiLoadAds(AdsType.Native);
		idle();
		adApi.adApiShowAds(AdsType.Native);
	}

	@Test
	public void initSetsPlaceholderIdsUnlessProAdSwitch() {
		// The test expects init to set these values when proAdSwitch is off; with 20 as the cap,
		// the rate test below can run 20 shows.
		assertEquals(20, GameApi.max_center_num);
		assertEquals("YOUR_BANNER_AD_ID", HuaweiApi.banner_pos_id);
		assertEquals("YOUR_NATIVE_AD_ID", HuaweiApi.native_pos_id);
		assertFalse(adApi.adApiBackPressed());
		OtherADS.proAdSwitch = true;
		HuaweiApi.native_pos_id = "own_id";
		// With the switch on, a second init has to keep the native id set just before it.
		adApi.adApiInitAd(activity, 720, true);
		assertEquals("own_id", HuaweiApi.native_pos_id);
	}

	@Test
	public void nativeShowsOverlayThatUnlikeAndClickHide() throws Exception {
		adApi.adApiLoadAds(AdsType.Native);
		idle();
		assertTrue(adApi.adApiCanShowAds(AdsType.Native));
		adApi.adApiShowAds(AdsType.Native);
		assertEquals(1, logged("onAdShow "));
		assertEquals("广告 YOUR_NATIVE_AD_ID", this.<TextView>view("ad_title_tv").getText().toString());
		assertEquals("广告", this.<TextView>view("ad_label_tv").getText().toString());
		assertEquals(View.GONE, view("ad_download_btn").getVisibility());
		ImageView image = view("ad_img_iv");
		// Polls up to 100 times, 50 ms apart (about 5 s), and idles the looper between tries until
		// the image view has a drawable.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		assertNotNull(image.getDrawable());
		view("unlike_iv").performClick();
		assertEquals(View.GONE, view("huawei_native_root").getVisibility());

		showNative();
		// A click on the ad keeps the overlay visible at first; the test expects it hidden within
		// one second of looper time.
		view("ad_root_layout").performClick();
		assertEquals(View.VISIBLE, view("huawei_native_root").getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, view("huawei_native_root").getVisibility());
	}

	@Test
	public void eachAdShowsOnceAndNeverOverAnother() {
		// Showing with nothing loaded attaches no overlay and logs the no-ad failure a first time.
		adApi.adApiShowAds(AdsType.Native);
		assertNull(view("huawei_native_root"));
		assertEquals(1, logged("onAdFailed 没有广告"));
		showNative();
		// A second showNative while the first overlay is still up is expected to fail, bringing
		// the count to 2, instead of stacking a second overlay.
		showNative();
		assertEquals(2, logged("onAdFailed 没有广告"));
		view("unlike_iv").performClick();
		// After the overlay is closed, a show without a new load fails again (count 3), so a
		// loaded ad is used up by one show.
		adApi.adApiShowAds(AdsType.Native);
		assertEquals(3, logged("onAdFailed 没有广告"));
		assertEquals(1, logged("onAdShow "));
	}

	@Test
	public void loadAndShowShowsOnArrivalOnce() {
		// The ad shows as soon as it arrives, with no separate show call.
		adApi.adApiLoadAndShowAds(AdsType.Native);
		idle();
		assertEquals(View.VISIBLE, view("huawei_native_root").getVisibility());
		view("unlike_iv").performClick();
		// A later plain load must not show the ad again: onAdShow stays at 1 and the ad is
		// reported ready.
		adApi.adApiLoadAds(AdsType.Native);
		idle();
		assertEquals(1, logged("onAdShow "));
		assertTrue(adApi.adApiCanShowAds(AdsType.Native));
	}

	@Test
	public void centerUsesNativeAd() {
		// Loading Inter fills the native ad; the center call then shows it in the native overlay.
		adApi.adApiLoadAds(AdsType.Inter);
		idle();
		assertTrue(adApi.adApiCanShowAds(AdsType.Inter));
		adApi.adApiShowCenter();
		assertEquals(View.VISIBLE, view("huawei_native_root").getVisibility());
		view("unlike_iv").performClick();
	}

	@Test
	public void bannerLoadsAndShowsOnActivity() {
		adApi.adApiLoadAds(AdsType.Banner);
		// Not ready yet, because the load result waits on the main looper until idle() runs.
		assertFalse(adApi.adApiCanShowAds(AdsType.Banner));
		idle();
		assertTrue(adApi.adApiCanShowAds(AdsType.Banner));
		adApi.adApiShowAds(AdsType.Banner);
		ViewGroup decor = LayoutUtil.getDecorView(activity);
		// The banner is expected as the decor view's last child, added after whatever was already
		// there.
		assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof PPSBannerView);
	}

	@Test
	public void rateStopsAtMaxCenterNum() {
		assertTrue(adApi.adApiRateShowAd(1));
		// The loop shows and closes ads while the rate check allows it, at most 20 times. Worked
		// case: with the cap at 20, after 20 counted shows the check 20 < 20 fails.
		for (int i = 0; i < 20 && adApi.adApiRateShowAd(1); i++) {
			showNative();
			view("unlike_iv").performClick();
		}
		assertFalse(adApi.adApiRateShowAd(1));
	}

	@Test
	public void repeatedLoadWaitsFiveSeconds() throws Exception {
		// The second load comes right after the first and the third after a 5 s sleep; only two
		// onAdReady lines are expected, so the back-to-back load must be skipped.
		adApi.adApiLoadAds(AdsType.Native);
		adApi.adApiLoadAds(AdsType.Native);
		Thread.sleep(5000);
		adApi.adApiLoadAds(AdsType.Native);
		idle();
		assertEquals(2, logged("onAdReady "));
	}

	@Test
	public void failedLoadToastsAndCancelsLoadAndShow() {
		OtherADS.proAdSwitch = true;
		// With the switch on and an empty native id, init keeps the id, so the load fails with
		// code -1.
		HuaweiApi.native_pos_id = "";
		adApi.adApiInitAd(activity, 720, true);
		adApi.adApiLoadAndShowAds(AdsType.Native);
		idle();
		assertEquals("获取广告失败，错误码:-1", ShadowToast.getTextOfLatestToast());
		// After the failure the load-and-show flag must be reset, and the toast must carry the
		// error code.
		assertFalse(AdImp.load_and_show);
	}
}
