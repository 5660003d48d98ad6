/*
 * Constant ids that generated bindings and observable models pass to name a bound variable or
 * property, so code refers to each by field rather than by raw number. Changing a value without
 * changing the lookup it mirrors would make a binding set or notify the wrong variable.
 */
package com.gallatia.mobile;

/**
 * Ids of the data-binding variables, numbered as DataBinderMapperImpl.InnerBrLookup numbers them
 * (0 is _all, then the names in alphabetical order).
 */
public class BR {
  /**
   * Id 0 stands for all properties at once, which is the id data binding's notifyChange reports.
   */
  public static final int _all = 0;
  public static final int act = 1;
  public static final int activity = 2;
  public static final int banner = 3;
  public static final int bgColor = 4;
  public static final int callback = 5;
  public static final int data = 6;
  public static final int etNetViewCase = 7;
  public static final int fragment = 8;
  public static final int iconResId = 9;
  public static final int isDelay = 10;
  public static final int isEnabled = 11;
  public static final int isSelected = 12;
  public static final int isShowIcon = 13;
  public static final int isShowPowerBy = 14;
  public static final int isUnread = 15;
  public static final int item = 16;
  public static final int listener = 17;
  public static final int onClickMinus = 18;
  public static final int onClickMore = 19;
  public static final int onClickPlus = 20;
  public static final int position = 21;
  public static final int text = 22;
  public static final int textResId = 23;
  public static final int title = 24;
  public static final int viewModel = 25;
}
