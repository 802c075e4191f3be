package com.ralvatia.pattern;

import java.util.HashMap;

/**
 * Plain public fields with no behaviour of their own.
 */
public final class StageState {

    public int level;
    public int rank;
    public int tier;
    public int count;
    public int maxCount;
    public int minLevel;

    public float ratio;
    public float scale;

    public long elapsed;

    public long timeA;
    public long timeB;
    public long timeC;
    public long timeD;

    /**
     * Eleven entries rising from 1 to 6, so the valid indexes are 0–10.
     */
    public int[] steps = new int[] { 1,1,2,2,3,3,4,4,5,6,6 };

    public HashMap entries;
    public HashMap lookup;
}
