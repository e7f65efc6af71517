// Stand-in for the StartApp ad SDK's AdDisplayListener, an outside ad service that is not rebuilt
// here: the callbacks that StartAppAd.showAd(listener) makes.
package com.startapp.android.publish;

public interface AdDisplayListener {

	void adHidden(Ad ad);

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);

	void adNotDisplayed(Ad ad);
}
