// Stand-in for Google Play services' connected client, on which a call runs.
package com.google.android.gms.common.api;

public interface f {
}
