// Stand-in for Google Play services' call result: it carries the call's Status.
package com.google.android.gms.common.api;

public interface p {
    Status b();
}
