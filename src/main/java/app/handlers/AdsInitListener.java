/*
 * Receives the Google Mobile Ads initialization-complete callback and ignores the status it is
 * given.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

	@Override
	public void onInitializationComplete(InitializationStatus bundle) {
	}
}
