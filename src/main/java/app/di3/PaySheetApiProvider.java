package app.di3;

import checks.NotNullChecks;
import app.domain.repository.PaySheetApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class PaySheetApiProvider implements InstanceProvider<PaySheetApi> {
    public static PaySheetApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        return NotNullChecks.checkNotNull(instance.provideTicketRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PaySheetApiProvider() {
    }
}
