/*
 * Holds game-wide data as public fields with no methods: upgrade levels, counters, volumes, an
 * eleven-entry cost table and Integer-keyed maps of scores and StageFlags.
 */
package com.ralvatia.pattern;

import java.util.HashMap;

public final class GameState {

    public int shieldChargeLevel;
    public int jumpHeightLevel;
    public int levelsStarted;
    public int stars;
    public int jumpSpeedLevel;
    public int shieldDurationLevel;

    public float musicVolume;
    /**
     * StageOne divides this by 11 for the volume of every row sound it plays.
     */
    public float soundVolume;

    public long shieldsUsed;

    public long startTime;
    public long jumps;
    public long deaths;
    public long blocksDestroyed;

    public int[] upgradeCosts = new int[] { 1,1,2,2,3,3,4,4,5,6,6 };

    public HashMap<Integer, Integer> highScores;
    public HashMap<Integer, StageFlags> levelFlags;
}
