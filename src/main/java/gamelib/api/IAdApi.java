/*
 * Lists the calls a game makes on the channel's ad code: app and activity setup, then load,
 * readiness check and show for each AdsType, a center ad, a rate check, and back, pause, resume
 * and destroy hooks.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

/** The game's ad API; each channel implements it. */
public interface IAdApi {
	void adApiInitAdApp(Application context);

	void adApiInitAd(Activity activity, int screenWidth, boolean isPortrait);

	boolean adApiCanShowAds(AdsType type);

	void adApiLoadAds(AdsType type);

	void adApiShowAds(AdsType type);

	void adApiLoadAndShowAds(AdsType type);

	void adApiShowCenter();

	boolean adApiRateShowAd(int id);

	boolean adApiBackPressed();

	void adApiDestroyAd();

	void adApiOnPause(Activity activity);

	void adApiOnResume(Activity activity);
}
