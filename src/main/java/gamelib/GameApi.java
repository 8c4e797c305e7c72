package gamelib;

import android.content.Context;

public class GameApi {
	/** How many center ads may be shown; each channel's ad API sets its own. */
	public static int max_center_num = 0;
	private static int counter = 0;

	public static void addCounter() {
		counter++;
	}

	public static boolean defaultRateShowAd(int id) {
		return counter < max_center_num;
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
