/*
 * A static, nullable Integer slot shared across the process; it stays null until code assigns it.
 */
package app.ui.click;

public final class IdHolder {
  public static Integer cachedId;
}
