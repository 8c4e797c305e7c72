package huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import gamelib.GameConfig;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;

import huawei.auth.AuthActivity;
import huawei.income.AdImp;

/**
 * The start: sets the channel's ad API going as the game does, and opens the account screen.
 */
public class MainActivity extends Activity {
	/** The game's ad API; the game's calls reach it here. */
	public static IAdApi adApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adApi = new AdImp();
		adApi.adApiInitAdApp(getApplication());
		adApi.adApiInitAd(this, getResources().getDisplayMetrics().widthPixels,
				getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		if ( GameConfig.pre_load_ad ) {
			adApi.adApiLoadAds(AdsType.Banner);
			adApi.adApiLoadAds(AdsType.Native);
		}
		Button account = new Button(this);
		account.setText("帐号设置");
		account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AuthActivity.class));
			}
		});
		setContentView(account);
	}
}
