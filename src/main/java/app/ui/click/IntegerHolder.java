package app.ui.click;

public final class IntegerHolder {
  /**
   * Static, so one value is shared process-wide; it starts as null.
   */
  public static Integer value;
}
