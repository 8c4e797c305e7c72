/*
 * Routes ad requests by AdsType to two ad objects: Banner goes to a BannerWrapper, while Native
 * and Inter share one HiNativeAd. init, given the Application, only turns on SDK logging. initAd
 * must run before the other methods because it stores the activity that loadAd uses and creates
 * both ad objects. Any other AdsType falls to default, which does nothing, and isAdReady reports
 * false for it.
 */
package huawei.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.huawei.openalliance.ad.inter.HiAd;

import gamelib.api.AdsType;

import huawei.HuaweiApi;
import huawei.income.listener.BannerWrapper;
import huawei.income.listener.NativeListener;
import huawei.income.nativead.HiNativeAd;

public class HiAdApi {
	private static final String Tag = "huawei_ad";

	private Activity mActivity;

	private BannerWrapper bannerView;

	private HiNativeAd nativeAd;

	public void init(Application application) {
		HiAd.getInstance(application).initLog(true, Log.INFO);
	}

	public void initAd(Activity activity) {
		mActivity = activity;
		bannerView = new BannerWrapper(activity, HuaweiApi.banner_pos_id);
		nativeAd = new HiNativeAd(activity, HuaweiApi.native_pos_id, new NativeListener());
	}

	public boolean isAdReady(final AdsType type) {
		boolean isAdReady = false;
		switch (type) {
			case Banner:
				isAdReady = bannerView.baseIsAdReady();
				break;
			case Native:
			case Inter:
				isAdReady = nativeAd.baseIsAdReady();
				break;
			default:
				break;
		}
		// Readiness is logged at error level for every query, whether it is true or false.
		Log.e(Tag, "baseIsAdReady "+ type + " " + isAdReady);
		return isAdReady;
	}

	public void loadAd(final AdsType type) {
		Log.e(Tag, "loadAd "+ type);
		// User info is enabled again on every load, using the activity stored by initAd.
		HiAd.getInstance(mActivity).enableUserInfo(true);
		switch (type) {
			case Banner:
				bannerView.baseLoad();
				break;
			case Native:
			case Inter:
				// A native ad that is already ready is kept rather than reloaded.
				// HiNativeAd.baseLoad repeats this check and also skips loads within five seconds
				// of the last one.
				if ( !nativeAd.baseIsAdReady() ) {
					nativeAd.baseLoad();
				}
				break;
			default:
				break;
		}
	}

	public void showAd(final AdsType type) {
		Log.e(Tag, "showAd "+ type);
		switch (type) {
			case Banner:
				bannerView.baseShow();
				break;
			case Native:
			case Inter:
				nativeAd.baseShow();
				break;
			default:
				break;
		}
	}
}
