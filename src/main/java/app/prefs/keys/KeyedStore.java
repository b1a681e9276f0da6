/*
 * Adds no members of its own, so any KeyedStore is a ReadableKeys.
 */
package app.prefs.keys;

public interface KeyedStore extends ReadableKeys {}
