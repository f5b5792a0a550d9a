package es.valrelor.portalonce;

/**
 * The app's build constants; the version is the one the code compares against ("2.19.0").
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "2.19.0";
}
