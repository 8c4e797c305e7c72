/*
 * Implements the game's IAdApi by forwarding every call to one HiAdApi. adApiInitAdApp must run
 * first because it creates hiAdApi, which all the other methods dereference. The static
 * load_and_show flag is set when a load is meant to be shown at once. HiNativeAd.onAdsLoaded reads
 * that flag, and both a show and a failed load clear it. The lifecycle and back-press hooks do
 * nothing here.
 */
package huawei.income;

import android.app.Activity;
import android.app.Application;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.util.OtherADS;

import huawei.HuaweiApi;

public class AdImp implements IAdApi {
	public static boolean load_and_show = false;
	HiAdApi hiAdApi;

	static {
		// Runs once when the class loads, so ads are not preloaded by the shared config.
		GameConfig.pre_load_ad = false;
	}

	@Override
	public void adApiInitAdApp(Application context) {
		GameApi.max_center_num = 20;
		hiAdApi = new HiAdApi();
		hiAdApi.init(context);
	}

	@Override
	public void adApiInitAd(Activity activity, int screenWidth, boolean isPortrait) {
		if ( !OtherADS.proAdSwitch ) {
			// The placement ids are overwritten before initAd, because HiAdApi.initAd reads them
			// when it builds the banner and native ad objects.
			HuaweiApi.banner_pos_id = "YOUR_BANNER_AD_ID";
			HuaweiApi.native_pos_id = "YOUR_NATIVE_AD_ID";
		}
		hiAdApi.initAd(activity);
	}

	@Override
	public boolean adApiCanShowAds(AdsType type) {
		return hiAdApi.isAdReady(type);
	}

	@Override
	public void adApiLoadAds(AdsType type) {
		hiAdApi.loadAd(type);
	}

	@Override
	public void adApiShowAds(AdsType type) {
		hiAdApi.showAd(type);
		load_and_show = false;
	}

	@Override
	public void adApiLoadAndShowAds(AdsType type) {
		// The flag is set before the load starts so that a load which finishes quickly still finds
		// it and shows the ad.
		load_and_show = true;
		hiAdApi.loadAd(type);
	}

	@Override
	public void adApiShowCenter() {
		// The center ad is shown as Inter, which HiAdApi serves with the same native ad object as
		// Native.
		hiAdApi.showAd(AdsType.Inter);
	}

	@Override
	public boolean adApiRateShowAd(int id) {
		return GameApi.defaultRateShowAd(id);
	}

	@Override
	public boolean adApiBackPressed() {
		return false;
	}

	@Override
	public void adApiDestroyAd() {

	}

	@Override
	public void adApiOnPause(Activity activity) {

	}

	@Override
	public void adApiOnResume(Activity activity) {

	}
}
