/*
 * Lists field kinds, each holding a default value; ENUM and MESSAGE hold null.
 */
package bi;

public enum v_2 {
  INT(0),
  LONG(Long.valueOf(0)),
  FLOAT(Float.valueOf(0)),
  DOUBLE(Double.valueOf(0)),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(c_2.w),
  ENUM(null),
  MESSAGE(null);
  public final Object defaultValue;
  v_2(Object defaultValue) {
    this.defaultValue = defaultValue;
  }
}
