package com.ralvatia.game;

/**
 * Radius starts at 10; LevelScreen grows it to 100.
 */
final class Ripple {
	int radius = 10;
	float x;
	float y;
	public Ripple(LevelScreen gameScreen, float x, float y) {
		this.x = x;
		this.y = y;
	}
}
