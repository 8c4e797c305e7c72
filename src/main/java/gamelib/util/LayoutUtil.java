/*
 * Looks up resources by name in the app's own package, and returns an activity's window decor view
 * as a ViewGroup.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class LayoutUtil {
	public static int getLayoutResourceId(Context context, String name) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getIdResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static ViewGroup getDecorView(Activity activity) {
		return (ViewGroup) activity.getWindow().getDecorView();
	}
}
