// Stand-in for Google Play Games' achievements entry point.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.i;

public interface b {
    Intent a(i client);

    void a(i client, String achievementId);
}
