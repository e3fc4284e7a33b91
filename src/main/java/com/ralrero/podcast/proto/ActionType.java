package com.ralrero.podcast.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 操作方式
 * </pre>
 */
public enum ActionType
    implements Internal.EnumLite {
  /**
   * <code>ACTION_TYPE_UNSPECIFIED = 0;</code>
   */
  ACTION_TYPE_UNSPECIFIED(0),
  /**
   * <code>CLICK = 1;</code>
   */
  CLICK(1),
  /**
   * <code>VIEW = 2;</code>
   */
  VIEW(2),
  /**
   * <pre>
   * 滚动
   * </pre>
   *
   * <code>SCROLL = 3;</code>
   */
  SCROLL(3),
  /**
   * <pre>
   * 长按
   * </pre>
   *
   * <code>PRESS = 4;</code>
   */
  PRESS(4),
  /**
   * <pre>
   * 双击
   * </pre>
   *
   * <code>DOUBLE_CLICK = 5;</code>
   */
  DOUBLE_CLICK(5),
  /**
   * <code>AUTO = 6;</code>
   */
  AUTO(6),
  /**
   * Stands for wire values this enum does not list. It has no wire number and no _VALUE constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ACTION_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int ACTION_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>CLICK = 1;</code>
   */
  public static final int CLICK_VALUE = 1;
  /**
   * <code>VIEW = 2;</code>
   */
  public static final int VIEW_VALUE = 2;
  /**
   * <pre>
   * 滚动
   * </pre>
   *
   * <code>SCROLL = 3;</code>
   */
  public static final int SCROLL_VALUE = 3;
  /**
   * <pre>
   * 长按
   * </pre>
   *
   * <code>PRESS = 4;</code>
   */
  public static final int PRESS_VALUE = 4;
  /**
   * <pre>
   * 双击
   * </pre>
   *
   * <code>DOUBLE_CLICK = 5;</code>
   */
  public static final int DOUBLE_CLICK_VALUE = 5;
  /**
   * <code>AUTO = 6;</code>
   */
  public static final int AUTO_VALUE = 6;


  @Override
  public final int getNumber() {
    // -1 is only a placeholder and must never be serialized, so asking for it throws.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ActionType valueOf(int value) {
    // Deprecated alias with the same result as forNumber, null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ActionType forNumber(int value) {
    // Unknown numbers, including -1, return null rather than UNRECOGNIZED, so callers must handle
    // null.
    switch (value) {
      case 0: return ACTION_TYPE_UNSPECIFIED;
      case 1: return CLICK;
      case 2: return VIEW;
      case 3: return SCROLL;
      case 4: return PRESS;
      case 5: return DOUBLE_CLICK;
      case 6: return AUTO;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ActionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<ActionType> internalValueMap =
      new Internal.EnumLiteMap<ActionType>() {
        @Override
        public ActionType findValueByNumber(int number) {
          return ActionType.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return ActionTypeVerifier.INSTANCE;
  }

  private static final class ActionTypeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ActionTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // A number is in range only if forNumber knows it, which is 0 through 6 here.
      return ActionType.forNumber(number) != null;
    }
  };

  private final int value;

  private ActionType(int value) {
    this.value = value;
  }
}
