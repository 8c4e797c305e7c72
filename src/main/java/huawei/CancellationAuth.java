package huawei;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Deletes the authorization info kept in the app's data on this device; clearing the app's user
 * data also ends the game.
 */
public class CancellationAuth implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Context context = ((Dialog) dialog).getContext();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
	}
}
