/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideHttpLoggingInterceptor with no
 * other inputs. get and the static method share one path, and create is a plain constructor call.
 */
package app.di3;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideLoggingInterceptorFactory implements InstanceProvider {
  private final NetworkModule module;

  public ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
