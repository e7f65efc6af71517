// Stand-in for the StartApp ad SDK's Banner, an outside ad service that is not rebuilt here: an
// empty view where the banner would stand.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}
}
