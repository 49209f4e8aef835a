package unnamed;

/**
 * Maps CustomAttributeType ordinals to switch case numbers 1 to 8. Ordinals not listed stay 0.
 */
public abstract class ValueTypeSwitchMap3 {
  public static final int[] $SwitchMap$unnamed$CustomAttributeType = new int[CustomAttributeType.values().length];

  static {
    // Each entry is guarded, so a constant missing at run time leaves its slot 0 instead of
    // failing class initialization.
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.REFERENCE_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.BOOLEAN_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.STRING_TYPE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.COLOR_TYPE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.INT_TYPE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.FLOAT_TYPE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.DIMENSION_TYPE.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
