// Stand-in for the Audience Network SDK's interstitial: with no ad network here,
// every load reports an error to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId)
	{
	}

	public void setAdListener(InterstitialAdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onError(InterstitialAd.this, new AdError());
			}
		});
	}

	/**
	 * Never shows anything, unlike the real interstitial.
	 */
	public boolean show()
	{
		return false;
	}
}
