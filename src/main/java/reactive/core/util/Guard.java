/*
 * Holds one volatile done flag; volatile makes a write visible to other threads without locking.
 */
package reactive.core.util;

public final class Guard {
  public volatile boolean done;
}
