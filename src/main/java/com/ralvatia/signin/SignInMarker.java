/*
 * Marker interface in the sign-in package; it declares no methods.
 */
package com.ralvatia.signin;

public interface SignInMarker {
}
