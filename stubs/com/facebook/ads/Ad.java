// Stand-in for the ad network's SDK (not rebuilt): something that shows an ad.
package com.facebook.ads;

public interface Ad {
}
