/*
 * Declares nothing beyond WritableKeys, so any MutableKeyedStore is a WritableKeys.
 */
package app.prefs.keys;

public interface MutableKeyedStore extends WritableKeys {}
