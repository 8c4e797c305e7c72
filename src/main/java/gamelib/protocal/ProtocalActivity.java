package gamelib.protocal;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the HTML asset named by the "xml_path" extra, the privacy policy when there is none.
 */
public class ProtocalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("xml_path");
		WebView webView = new WebView(this);
		webView.loadUrl("file:///android_asset/" + (path == null ? "privacy_policy.html" : path));
		setContentView(webView);
	}
}
