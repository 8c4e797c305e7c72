// Stand-in for Huawei's ads SDK (served by no registry here): one native ad.
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
	String getTitle();

	String getLabel();

	List<ImageInfo> getImageInfos();
}
