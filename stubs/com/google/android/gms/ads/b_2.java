// Stand-in for Google Mobile Ads' ad request.
package com.google.android.gms.ads;

public final class b_2 {
}
