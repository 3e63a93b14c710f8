/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package com.selmenix.android_szhrrq;

public final class AppRoot {	
	
    public AppRoot() {
    }
}
