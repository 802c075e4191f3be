// Test stand-in for the device's GL binding, which Robolectric can't load; the GL surface never
// renders under Robolectric.
package com.google.android.gles_jni;

public class GLImpl {
}
