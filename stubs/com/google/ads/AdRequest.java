/*
 * Stand-in for the ad SDK's AdRequest: an ad service is not rebuilt here. It only carries a
 * request to AdView.loadAd.
 */
package com.google.ads;

public class AdRequest {
}
