/*
 * Shows a screen of four clickable rows: service terms, privacy policy, cancellation of the
 * account authorization, and back. onCreate finds each row view and registers the activity as the
 * click listener of all of them, and onClick dispatches by comparing the clicked view with the
 * stored fields. Service and privacy both open ProtocalActivity, and only the service row passes
 * an "xml_path" extra. Cancellation first asks for confirmation in a dialog whose positive button
 * runs CancellationAuth.
 */
package huawei.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import catobyte.superbunnyman.R;

import gamelib.GameApi;
import gamelib.protocal.ProtocalActivity;

import huawei.CancellationAuth;

public class AuthActivity extends Activity implements View.OnClickListener {
	View btnService, btnPrivacy, btnCancellation;
	View btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth);
		btnService = findViewById(com.jsdw.CrazBu.huawei.R.id.ll_service);
		btnPrivacy = findViewById(com.jsdw.CrazBu.huawei.R.id.ll_privacy);
		btnCancellation = findViewById(com.jsdw.CrazBu.huawei.R.id.ll_cancellation);
		btnService.setOnClickListener(this);
		btnPrivacy.setOnClickListener(this);
		btnCancellation.setOnClickListener(this);
		btnBack = findViewById(com.jsdw.CrazBu.huawei.R.id.ll_back);
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Reference equality is enough here because each field holds the exact view instance that
		// was registered in onCreate.
		if ( v == btnService ) {
			Intent intent = new Intent(this, ProtocalActivity.class);
			intent.putExtra("xml_path", "service_policy.html");
			startActivity(intent);
		} else if ( v == btnPrivacy ) {
			startActivity(new Intent(this, ProtocalActivity.class));
		} else if ( v == btnCancellation ) {
			// The dialog text says the authorization is stored only on this device and that
			// continuing deletes it and exits the game. Passing null for the negative button just
			// dismisses the dialog.
			new AlertDialog.Builder(this)
					.setTitle("注销帐号授权")
					.setMessage(
							"根据健康系统限制，您必须使用实名认证的华为帐号登陆才能进行游戏。\n" +
							"《"+GameApi.getAppName(this) +"》为单机游戏，您的授权信息只保存在本机，不会被应用收集和记录。\n" +
							"点击\"继续注销\"将删除您对本游戏的授权信息并退出游戏！")
					.setPositiveButton("继续注销", new CancellationAuth())
					.setNegativeButton("取消", null)
					.show();
		} else if ( v == btnBack ) {
			// Back only closes this screen; nothing else is cleared.
			finish();
		}
	}
}
