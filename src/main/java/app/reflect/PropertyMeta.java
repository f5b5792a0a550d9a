package app.reflect;

/**
 * Common property metadata, with const and lateinit flags.
 */
public interface PropertyMeta<V extends Object> extends CallableRef<V> {
  boolean isConst();

  boolean isLateinit();

  public interface Accessor<V extends Object> extends FunctionRef<V> {
  }
}
