// Stand-in for the Audience Network SDK's AdSize: no ad network is reached here.
package com.facebook.ads;

public enum AdSize
{
	BANNER_320_50
}
