/*
 * Keys for AndroidLauncher's tracker cache, each choosing one XML tracker resource.
 */
package com.ralvatia.wave;

public enum TrackerType {
	  APP_TRACKER,
	  GLOBAL_TRACKER,
	  ECOMMERCE_TRACKER,
}
