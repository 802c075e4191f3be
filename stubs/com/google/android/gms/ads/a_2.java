// Stand-in for Google Mobile Ads' ad listener: a() when an ad has loaded, c() when a shown ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void c() {
    }
}
