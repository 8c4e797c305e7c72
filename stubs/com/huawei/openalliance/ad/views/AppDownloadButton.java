// Stand-in for Huawei's ads SDK (served by no registry here): the download button of an app ad;
// the stand-in's ads carry no app, so its status never changes.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.download.app.AppStatus;

public class AppDownloadButton extends Button {
	public interface OnDownloadStatusChangedListener {
		void onStatusChanged(AppStatus appStatus);
	}

	public AppDownloadButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
	}

	public void refreshStatus() {
	}
}
