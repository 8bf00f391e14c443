// Stand-in for the Audience Network SDK's InterstitialAdListener: no ad network is reached here.
package com.facebook.ads;

public interface InterstitialAdListener
{
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
