// Stand-in for Huawei's ads SDK (served by no registry here): the state of an ad's app download.
package com.huawei.openalliance.ad.download.app;

public enum AppStatus {
	DOWNLOAD, INSTALLED
}
