/*
 * Class reference contract: a classifier and declaration container, with instance checks and
 * hashCode.
 */
package app.reflect;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface KClassRef<T extends Object> extends KClassifier, KDeclarationContainer {
  @Override int hashCode();

  boolean isInstance(Object other);
}
