package com.ralvatia.pattern;

public final class Spawn {
    /**
     * This is set once StageOne.spawnBullets emits the spawn's row.
     */
    boolean fired = false;
    int trigger;
    short kind;
    /**
     * The stage is not stored. trigger is the jumpCount to pass and kind picks the row.
     */
    public Spawn(StageOne stage, int trigger, short kind){

        this.trigger = trigger;
        this.kind = kind;

    }
}
