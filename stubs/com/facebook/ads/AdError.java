// Stand-in for the Audience Network SDK's AdError: no ad network is reached here.
package com.facebook.ads;

public class AdError
{
}
