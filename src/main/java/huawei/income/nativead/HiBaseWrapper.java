/*
 * Forwards each of the five HiBaseListener events unchanged to one listener that is fixed at
 * construction.
 */
package huawei.income.nativead;

import huawei.income.listener.base.BaseListener;

/**
 * Hands each event to the listener it wraps.
 */
public class HiBaseWrapper implements BaseListener.HiBaseListener {
	/**
	 * There is no null check, so the listener must be non-null before any event arrives.
	 */
	private final BaseListener.HiBaseListener mListener;

	public HiBaseWrapper(BaseListener.HiBaseListener listener) {
		mListener = listener;
	}

	@Override
	public void onAdShow() {
		mListener.onAdShow();
	}

	@Override
	public void onAdFailed(String errorCode) {
		mListener.onAdFailed(errorCode);
	}

	@Override
	public void onAdReady() {
		mListener.onAdReady();
	}

	@Override
	public void onAdClick() {
		mListener.onAdClick();
	}

	@Override
	public void onAdClosed() {
		mListener.onAdClosed();
	}
}
