// Stand-in for the Google Mobile Ads SDK (not served here): a banner's size.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int)
