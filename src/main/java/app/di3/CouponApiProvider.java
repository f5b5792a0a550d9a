/*
 * Supplies the CouponApi from RepositoryModule's provideCouponRepository, over the SessionManager
 * and the PortalApi client, through one static method.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.CouponApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class CouponApiProvider implements InstanceProvider<CouponApi> {
    public CouponApiProvider() {
    }

    public static CouponApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCouponRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }

}
