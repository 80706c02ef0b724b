package com.melriza.mcpe.mods.minecrap.minecarf;

/**
 * Binding variable ids, written by hand in place of the binding compiler's BR (none runs in this
 * build): _all, then the variable names in sorted order.
 */
public class BR {
  /**
   * _all (0) asks a binding to refresh every variable. The other ids follow name order, so adding
   * a name shifts the ids after it.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int downloadViewModel = 2;

  public static final int favorite = 3;

  public static final int likeViewModel = 4;

  public static final int pagerViewModel = 5;

  public static final int recent = 6;

  public static final int toltal = 7;

  public static final int viewModel = 8;
}
