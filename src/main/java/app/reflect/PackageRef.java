/*
 * Declaration container standing for a package; it declares nothing of its own.
 */
package app.reflect;

import kotlin.reflect.KDeclarationContainer;

public interface PackageRef extends KDeclarationContainer {
}
