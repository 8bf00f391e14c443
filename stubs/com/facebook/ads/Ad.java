// Stand-in for the Audience Network SDK's Ad: no ad network is reached here.
package com.facebook.ads;

public interface Ad
{
}
