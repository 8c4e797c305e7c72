// Stand-in for Huawei's ads SDK (served by no registry here): answers later on the main thread
// with one plain ad per requested slot id, whose image is the app's asset ad_image.png, or with
// onAdFailed for a blank slot id.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdLoader {
	private final String[] slotIds;
	private NativeAdListener listener;

	public NativeAdLoader(Context context, String[] slotIds) {
		this.slotIds = slotIds;
	}

	public void enableDirectReturnVideoAd(boolean enable) {
	}

	public void setListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAds(int deviceType, boolean isSmart) {
		final Map<String, List<INativeAd>> ads = new HashMap<>();
		for (final String slotId : slotIds) {
			if (slotId == null || slotId.trim().isEmpty()) {
				new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(-1));
				return;
			}
			ads.put(slotId, Collections.singletonList(new INativeAd() {
				public String getTitle() {
					return "广告 " + slotId;
				}

				public String getLabel() {
					return "广告";
				}

				public List<ImageInfo> getImageInfos() {
					return Collections.singletonList(new ImageInfo("file:///android_asset/ad_image.png"));
				}
			}));
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdsLoaded(ads));
	}
}
