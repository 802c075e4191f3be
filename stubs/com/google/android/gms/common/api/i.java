// Stand-in for Google Play services' API client, reduced to Play Games sign-in. No sign-in service
// can be had here: the player's consent, given through the sign-in screen's activity result, is
// what lets it connect, and it is remembered on the device as the service would remember it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.games.e;
import com.google.android.gms.games.internal.b_2;

public final class i {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private final SharedPreferences store;
    private final b_2 games;
    private boolean connected;

    public i(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.games", Context.MODE_PRIVATE);
        games = new b_2(store);
    }

    /** Connects only a player who has given consent; answers whether it is connected. */
    public boolean connect() {
        connected = store.getBoolean("consent", false);
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The screen that asks the player for consent; its answer comes back as an activity result. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Records the player's answer on the sign-in screen. */
    public void onSignInResult(boolean consented) {
        store.edit().putBoolean("consent", consented).commit();
    }

    public b_2 getGamesClient() {
        return games;
    }

    /** Runs a games call on the connected client; signed out, it hands back the call's failure. */
    public p a(e call) {
        if (!connected) {
            return call.b(new Status(Status.SIGN_IN_REQUIRED));
        }
        try {
            call.b(games);
        } catch (RemoteException ex) {
            return call.b(new Status(Status.SIGN_IN_REQUIRED));
        }
        return call.b(new Status(Status.SUCCESS));
    }
}
