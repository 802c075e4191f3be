package com.ralvatia.game;

/**
 * Radius starts at 10; GameScreen2 grows it to 100.
 */
final class Ripple {
	int radius = 10;
	float x;
	float y;
	public Ripple(GameScreen2 gameScreen, float x, float y) {
		this.x = x;
		this.y = y;
	}
}
