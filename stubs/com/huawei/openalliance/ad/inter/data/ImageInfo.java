// Stand-in for Huawei's ads SDK (served by no registry here): one image of an ad.
package com.huawei.openalliance.ad.inter.data;

public class ImageInfo {
	private final String url;

	public ImageInfo(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
