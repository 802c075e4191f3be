package com.ralvatia.pattern;

/**
 * Three independent flags, all false on construction. The class holds no logic.
 */
public final class StageFlags {

    public boolean paused = false;

    public boolean muted = false;

    public boolean finished = false;
}
