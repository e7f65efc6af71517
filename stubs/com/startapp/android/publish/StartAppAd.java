// Stand-in for the StartApp ad SDK's StartAppAd, an outside ad service that is not rebuilt here:
// it shows no ad, and a listener is told that none was displayed.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void showAd() {
	}

	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(new Ad());
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
