/*
 * Yields an Integer for injection by calling NetworkModule.provideSocketTimeout with the
 * Application. Because the module returns a primitive int, no null check is applied.
 */
package app.di3;

import android.app.Application;

import injection.InstanceProvider;

public final class ProvidePageSizeFactory implements InstanceProvider {
  private final NetworkModule module;

  private final InstanceProvider<Application> applicationProvider;

  public ProvidePageSizeFactory(NetworkModule module, InstanceProvider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed into the Integer return value.
    return providePageSize(module, applicationProvider.get());
  }

  public static ProvidePageSizeFactory create(NetworkModule module,
      InstanceProvider<Application> applicationProvider) {
    return new ProvidePageSizeFactory(module, applicationProvider);
  }

  public static int providePageSize(NetworkModule instance, Application application) {
    // Whatever int the module computes from the application is returned unchanged.
    return instance.provideSocketTimeout(application);
  }
}
