package app.di3;

import checks.NotNullChecks;
import app.domain.repository.DayRecordApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class DayRecordApiProvider implements InstanceProvider<DayRecordApi> {
    public DayRecordApiProvider() {
    }

    public static DayRecordApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        return NotNullChecks.checkNotNull(instance.provideProfileRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
