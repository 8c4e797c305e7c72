// Stand-in for Huawei's ads SDK (served by no registry here): a banner that answers later on the
// main thread, loaded for any slot id that is not blank, and then shows as a plain blue bar.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class PPSBannerView extends FrameLayout {
	public interface BannerListener {
		void onAdLoaded();

		void onAdFailed(int errorCode);
	}

	private String adId;
	private BannerListener listener;

	public PPSBannerView(Context context) {
		super(context);
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adId == null || adId.trim().isEmpty()) {
				listener.onAdFailed(-1);
				return;
			}
			setMinimumHeight(120);
			setBackgroundColor(0xFF1565C0);
			listener.onAdLoaded();
		});
	}
}
