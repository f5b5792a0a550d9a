/*
 * Yields an Integer for injection by calling NetworkModule.provideConnectionTimeout with the
 * Application. The module returns a primitive int, so no null check is applied.
 */
package app.di3;

import android.app.Application;

import injection.InstanceProvider;

public final class ProvideTimeoutFactory implements InstanceProvider {
  private final NetworkModule module;

  private final InstanceProvider<Application> applicationProvider;

  public ProvideTimeoutFactory(NetworkModule module, InstanceProvider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed into the Integer return value.
    return provideTimeout(module, applicationProvider.get());
  }

  public static ProvideTimeoutFactory create(NetworkModule module,
      InstanceProvider<Application> applicationProvider) {
    return new ProvideTimeoutFactory(module, applicationProvider);
  }

  public static int provideTimeout(NetworkModule instance, Application application) {
    // The int the module derives from the application is returned unchanged.
    return instance.provideConnectionTimeout(application);
  }
}
