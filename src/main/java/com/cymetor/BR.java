/*
 * Fixed int ids, 0 through 23 with no gaps and no number used twice, name the binding variables
 * and bindable properties of the app's layouts. Binding code and observable models pass these ids
 * instead of names.
 */
package com.cymetor;

/**
 * Ids of the binding variables, the same numbers as InnerBrLookup in DataBinderMapperImpl.
 * "commdity" (3) and "commodity" (4) are two separate variables.
 */
public class BR {
  /**
   * Id 0 is the one the data binding library reserves to mean that every property changed at once,
   * not a single variable.
   */
  public static final int _all = 0;

  public static final int next = 1;

  public static final int news = 2;

  public static final int commdity = 3;

  public static final int commodity = 4;

  public static final int common_entity = 5;

  public static final int openVip = 6;

  public static final int about = 7;

  public static final int bill = 8;

  public static final int type = 9;

  public static final int selectedNav = 10;

  public static final int life = 11;

  public static final int view = 12;

  public static final int partner = 13;

  public static final int integral = 14;

  public static final int details = 15;

  public static final int exchange = 16;

  public static final int vip = 17;

  public static final int circle = 18;

  public static final int user = 19;

  public static final int clickListener = 20;

  public static final int entity = 21;

  public static final int order = 22;

  public static final int notice = 23;
}
