// Stand-in for Google Play Games' achievement update result.
package com.google.a.a;

import com.google.android.gms.common.api.p;

public interface h extends p {
}
