package app.reflect;

/**
 * Declaration container for a package; it adds no members.
 */
public interface PackageRef extends DeclarationContainer {
}
