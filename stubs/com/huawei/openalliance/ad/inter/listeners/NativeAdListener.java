// Stand-in for Huawei's ads SDK (served by no registry here): the result of a native ad request.
package com.huawei.openalliance.ad.inter.listeners;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;
import java.util.Map;

public interface NativeAdListener {
	void onAdsLoaded(Map<String, List<INativeAd>> ads);

	void onAdFailed(int errorCode);
}
