package app.reflect;

/**
 * Class reference type that redeclares hashCode and adds an instance check.
 */
public interface KClassRef<T extends Object> extends Classifier, DeclarationContainer {
  @Override int hashCode();

  boolean isInstance(Object other);
}
