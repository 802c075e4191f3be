/*
 * Three per-stage booleans, all false until set. GameState.levelFlags stores them by Integer key.
 */
package com.ralvatia.pattern;

public final class StageFlags {

    public boolean passStar = false;

    public boolean greatStar = false;

    public boolean awesomeStar = false;
}
