/*
 * Loads one native ad through the Huawei ad SDK and shows it as an overlay inflated into the
 * activity's decor view. baseLoad starts a NativeAdLoader with this object as its listener.
 * onAdsLoaded validates the result, keeps the first ad for mPosId and marks it ready, then shows
 * it at once if AdImp.load_and_show is set. baseShow builds the overlay and clears readiness, so
 * each loaded ad is shown at most once. The overlay is hidden by the unlike icon, or one second
 * after an ad click through a main-thread handler. The static isShowing blocks a second overlay
 * across instances until the current one closes.
 */
package huawei.income.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;

import gamelib.util.LayoutUtil;

import huawei.HuaweiApi;
import huawei.income.AdImp;
import huawei.income.listener.base.BaseListener;

import java.util.List;
import java.util.Map;

public class HiNativeAd implements BaseListener.AdStatus, NativeAdListener, PPSNativeView.OnNativeAdClickListener, AppDownloadButton.OnDownloadStatusChangedListener {
	private static final String Tag = "huawei_ad_native";
	private static final int Code_Close_Ad = 0x110;

	Activity mActivity;
	String mPosId;
	PPSNativeView nativeView;
	NativeAdLoader adLoader;
	INativeAd nativeAd;
	/**
	 * A value of zero means no load is in flight. baseLoad stores the start time, and both SDK
	 * callbacks reset it to zero.
	 */
	private long loading_time_stamp = 0;
	boolean isAdReady = false;
	private HiBaseWrapper mListener;
	Handler mHandler;
	static boolean isShowing = false;
	View root;

	public HiNativeAd(Activity activity, String pos_id, BaseListener.HiBaseListener listener) {
		mActivity = activity;
		mPosId = pos_id;
		mListener = new HiBaseWrapper(listener);
		// The handler is bound to the main looper, so the delayed close touches views on the UI
		// thread.
		mHandler = new Handler(mActivity.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == Code_Close_Ad) {
					// root was set by baseShow; this message is only sent after a click on a shown
					// ad, so an overlay exists.
					root.setVisibility(View.GONE);
					mListener.onAdClosed();
					isShowing = false;
				}
			}
		};
	}

	public View createBigImgAdView(INativeAd nativeAd, ViewGroup adContainerView) {
		View container = LayoutInflater.from(adContainerView.getContext())
				.inflate(LayoutUtil.getLayoutResourceId(mActivity, "huawei_native_big_img"), null);
		nativeView = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_root_layout"));
		nativeView.register(nativeAd);
		nativeView.setOnNativeAdClickListener(this);
		TextView titleTv = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_title_tv"));
		ImageView adImgMainIv = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_img_iv"));
		TextView adLabel = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_label_tv"));
		AppDownloadButton adDownloadButton = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_download_btn"));
		ImageView unlike_iv = container.findViewById(LayoutUtil.getIdResourceId(mActivity, "unlike_iv"));

		titleTv.setText(nativeAd.getTitle());
		adLabel.setText(nativeAd.getLabel());

		// 注册下载按钮，注册成功时才显示
		if (nativeView.register(adDownloadButton)) {
			adDownloadButton.setVisibility(View.VISIBLE);
			adDownloadButton.refreshStatus();
		} else {
			adDownloadButton.setVisibility(View.GONE);
		}

		unlike_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing through the unlike icon does the same as the delayed close after a
				// click.
				root.setVisibility(View.GONE);
				mListener.onAdClosed();
				isShowing = false;
			}
		});
		adDownloadButton.setOnDownloadStatusChangedListener(this);

		// This uses the first image only; baseShow calls this method only after baseIsAdReady has
		// confirmed the image list is non-empty.
		loadImg(nativeAd.getImageInfos().get(0), adImgMainIv);
		return container;
	}

	public static void loadImg(ImageInfo i, ImageView target) {
		try {
			String url = i.getUrl();
			Context context = target.getContext();
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
			// Any exception, for example from a null ImageInfo, is logged and leaves the image
			// view as it was.
			Glide.with(context).load(url).apply(options).into(target);
		} catch (Exception e) {
			Log.e(Tag, "loadImg Exception", e);
		}
	}

	private boolean isLoading() {
		// Example: with a load started at 10000 ms, a call at 13000 gives 3000 < 5000 and counts
		// as loading, while a call at 15000 does not. A stamp of zero never counts.
		return System.currentTimeMillis() - loading_time_stamp < 5000;
	}

	@Override
	public void baseLoad() {
		if ( isLoading() ) {
			return;
		}
		if ( baseIsAdReady() ) {
			return;
		}
		loading_time_stamp = System.currentTimeMillis();
		adLoader = new NativeAdLoader(mActivity, new String[]{HuaweiApi.native_pos_id});
		adLoader.enableDirectReturnVideoAd(true);
		adLoader.setListener(this);
		adLoader.loadAds(4, false);
	}

	@Override
	public boolean baseIsAdReady() {
		// Besides the flag, the ad must still have at least one image, because createBigImgAdView
		// reads image 0.
		return isAdReady && nativeAd != null && nativeAd.getImageInfos() != null && !nativeAd.getImageInfos().isEmpty();
	}

	@Override
	public void baseShow() {
		// A show is refused if nothing is ready or if an overlay from any instance is still up.
		if (!baseIsAdReady() || isShowing) {
			mListener.onAdFailed("没有广告");
		} else {
			if ( nativeView != null ) {
				nativeView = null;
			}
			// The previous overlay is removed from the decor view so that repeated shows do not
			// stack views.
			if ( root != null ) {
				ViewGroup parent = LayoutUtil.getDecorView(mActivity);
				parent.removeView(root);
			}
			// Inflating with the decor view as root attaches the layout and returns the decor
			// view, so the overlay is then found by its id.
			root = LayoutInflater.from(mActivity).inflate(LayoutUtil.getLayoutResourceId(mActivity, "huawei_native_ad"), LayoutUtil.getDecorView(mActivity))
					.findViewById(LayoutUtil.getIdResourceId(mActivity, "huawei_native_root"));
			LinearLayout container = root.findViewById(LayoutUtil.getIdResourceId(mActivity, "native_ad_container"));
			View adView = createBigImgAdView(nativeAd, container);
			if ( adView != null ) {
				container.removeAllViews();
				container.addView(adView);
			}
			mListener.onAdShow();
			isShowing = true;
		}
		// Readiness is cleared on both branches, so a refused show also consumes the loaded ad and
		// a new load is needed.
		isAdReady = false;
	}


	@Override
	public void onAdsLoaded(Map<String, List<INativeAd>> map) {
		// The timestamp is reset first so that the next baseLoad is not held back by the
		// five-second guard.
		loading_time_stamp = 0;
		if (!checkAdMap(map)) {
			mListener.onAdFailed("获取广告失败");
			return;
		}

		List<INativeAd> list = map.get(mPosId);
		addNativeAdView(list);
		if ( AdImp.load_and_show ) {
			baseShow();
			AdImp.load_and_show = false;
		}
	}

	@Override
	public void onAdFailed(int errorCode) {
		loading_time_stamp = 0;
		// The flag is cleared so that a later, unrelated load does not show its ad automatically.
		AdImp.load_and_show = false;
		Toast.makeText(mActivity, "获取广告失败，错误码:" + errorCode, Toast.LENGTH_SHORT).show();
		Log.e(Tag, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
	}

	private boolean checkAdMap(Map<String, List<INativeAd>> ad) {
		// Results are dropped if the activity is going away, since the overlay would be attached
		// to its window.
		if (mActivity.isDestroyed() || mActivity.isFinishing()) {
			Log.e(Tag, "checkAdMap failed, activity.isDestoryed:" + mActivity.isDestroyed()
					+ ", activity.isFinishing:" + mActivity.isFinishing());
			return false;
		}

		if (ad == null || ad.isEmpty()) {
			Log.e(Tag, "checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
			return false;
		}

		return true;
	}

	private void addNativeAdView(List<INativeAd> adList) {
		if ( adList == null || adList.isEmpty() ) {
			mListener.onAdFailed("获取广告失败");
			return;
		}
		// nativeAd is replaced before it is checked, so an unusable first ad also makes
		// baseIsAdReady false, even if isAdReady was still set.
		nativeAd = adList.get(0);
		if ( nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty() ) {
			mListener.onAdFailed("获取广告失败");
			return;
		}
		mListener.onAdReady();
		isAdReady = true;
	}

	@Override
	public void onClick(View v) {
		mListener.onAdClick();
		// The overlay is not hidden at once; it closes 1000 ms after the click through mHandler.
		mHandler.sendEmptyMessageDelayed(Code_Close_Ad, 1000);
	}

	@Override
	public void onStatusChanged(AppStatus appStatus) {
		Log.e(Tag, appStatus.name());
	}
}
