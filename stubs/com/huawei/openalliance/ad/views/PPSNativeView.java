// Stand-in for Huawei's ads SDK (served by no registry here): the view group a native ad is shown
// in; a click on it goes to the click listener.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

public class PPSNativeView extends LinearLayout {
	public interface OnNativeAdClickListener {
		void onClick(View view);
	}

	public PPSNativeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The stand-in reports no impressions, so it keeps nothing of the ad. */
	public void register(INativeAd ad) {
	}

	/** The stand-in's ads carry no app to download, so no button is registered. */
	public boolean register(AppDownloadButton button) {
		return false;
	}

	public void setOnNativeAdClickListener(final OnNativeAdClickListener listener) {
		setOnClickListener(listener::onClick);
	}
}
