/*
 * Wraps one Vector2 point, stored by reference and not copied.
 */
package com.ralvatia.game;

import com.badlogic.gdx.math.Vector2;

public final class Anchor {
	Vector2 point;
	
	public Anchor(Vector2 point) {
		this.point = point;
	}
}
