package huawei.income.listener.base;

public class BaseListener {
	/** The events of one ad, as the game's listeners receive them. */
	public interface HiBaseListener {
		void onAdShow();

		void onAdFailed(String errorCode);

		void onAdReady();

		void onAdClick();

		void onAdClosed();
	}

	/** One ad's load, readiness check and show. */
	public interface AdStatus {
		void baseLoad();

		boolean baseIsAdReady();

		void baseShow();
	}
}
