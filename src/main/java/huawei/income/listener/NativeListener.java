/*
 * Receives the lifecycle callbacks of a native ad and logs each one under its own tag. Only
 * onAdShow does more than log: it also bumps the game counter through GameApi.addCounter.
 */
package huawei.income.listener;

import android.util.Log;

import gamelib.GameApi;

import huawei.income.listener.base.BaseListener;

public class NativeListener implements BaseListener.HiBaseListener {
	private static final String Tag = "huawei_ad_native";

	@Override
	public void onAdShow() {
		Log.e(Tag, "onAdShow ");
		// The counter goes up on each show, not when an ad becomes ready or is clicked.
		GameApi.addCounter();
	}

	@Override
	public void onAdFailed(String errorCode) {
		Log.e(Tag, "onAdFailed " + errorCode);
	}

	@Override
	public void onAdReady() {
		Log.e(Tag, "onAdReady ");
	}

	@Override
	public void onAdClick() {
		Log.e(Tag, "onAdClick ");
	}

	@Override
	public void onAdClosed() {
		Log.e(Tag, "onAdClosed ");
	}
}
