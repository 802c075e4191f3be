package com.ralvatia.pattern;

public final class Spawn {
    /**
     * This is set once StageOne.spawnBullets emits the spawn's row.
     */
    boolean fired = false;
    int x;
    short kind;
    /**
     * The stage is not stored. x is the jumpCount trigger and kind picks the row.
     */
    public Spawn(StageOne stage, int x, short kind){

        this.x = x;
        this.kind = kind;

    }
}
