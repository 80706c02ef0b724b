/*
 * Empty marker interface; it declares no members and carries no behavior.
 */
package app.ads.json;

public interface ConfigMarker {
 }
