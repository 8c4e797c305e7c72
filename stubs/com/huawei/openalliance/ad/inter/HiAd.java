// Stand-in for Huawei's ads SDK (served by no registry here): the SDK's entry point, which keeps
// no log and sends no user info.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
	private static final HiAd instance = new HiAd();

	public static HiAd getInstance(Context context) {
		return instance;
	}

	public void initLog(boolean enable, int level) {
	}

	public void enableUserInfo(boolean enable) {
	}
}
