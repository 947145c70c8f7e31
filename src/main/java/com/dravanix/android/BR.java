/*
 * Integer identifiers for bindable property names, numbered from zero, with _all taking zero.
 */
package com.dravanix.android;

public class BR {
  public static final int _all = 0;

  public static final int aa = 1;

  public static final int clickHandler = 2;

  public static final int clicker = 3;

  public static final int item = 4;

  public static final int view = 5;
}
