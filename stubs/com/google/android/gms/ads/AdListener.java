// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/**
 * An interface here; in the SDK, AdListener is an abstract class.
 */
public interface AdListener {

	void onAdClosed();

	void onAdLoaded();

	void onAdFailedToLoad(int errorCode);

	void onAdOpened();
}
