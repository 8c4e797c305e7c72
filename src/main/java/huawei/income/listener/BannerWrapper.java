/*
 * Puts one PPSBannerView behind the AdStatus calls: baseLoad starts a load, the banner callbacks
 * record the result, and baseShow attaches the view.
 */
package huawei.income.listener;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.views.PPSBannerView;

import gamelib.util.LayoutUtil;

import huawei.income.listener.base.BaseListener;

/**
 * A banner for one slot id, shown at the bottom of the activity's decor view.
 */
public class BannerWrapper implements BaseListener.AdStatus, PPSBannerView.BannerListener {
	private static final String Tag = "huawei_ad_banner";

	Activity mActivity;
	PPSBannerView bannerView;
	/**
	 * Only onAdLoaded sets this, and nothing in this class sets it back to false.
	 */
	boolean isAdReady = false;

	public BannerWrapper(Activity activity, String pos_id) {
		mActivity = activity;
		bannerView = new PPSBannerView(activity);
		bannerView.setAdId(pos_id);
		bannerView.setBannerListener(this);
	}

	@Override
	public void baseLoad() {
		bannerView.loadAd();
	}

	@Override
	public boolean baseIsAdReady() {
		return isAdReady;
	}

	@Override
	public void baseShow() {
		// A view can have only one parent, so without this check a second show would make addView
		// throw.
		if ( bannerView.getParent() == null ) {
			LayoutUtil.getDecorView(mActivity).addView(bannerView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	@Override
	public void onAdLoaded() {
		Log.e(Tag, "onAdLoaded ");
		isAdReady = true;
	}

	@Override
	public void onAdFailed(int errorCode) {
		// A failed load is only logged and leaves isAdReady unchanged.
		Log.e(Tag, "onAdFailed " + errorCode);
	}
}
