// Stand-in for the ad network's SDK (not rebuilt): why an ad failed.
package com.facebook.ads;

public class AdError {
}
