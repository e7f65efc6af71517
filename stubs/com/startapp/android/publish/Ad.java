// Stand-in for the StartApp ad SDK's Ad, an outside ad service that is not rebuilt here: an ad
// that is never shown.
package com.startapp.android.publish;

public class Ad {
}
