/*
 * Gives each remote repository one way to run a Retrofit call synchronously and hand any
 * unsuccessful reply to its backend's error mapper. A subclass picks its backend through its
 * constructor. Each three-argument form fills exactly one of the two service fields, and the
 * two-argument form fills neither. The session manager and the error mapper are fixed at
 * construction and shared by every call the subclass makes. executeCall is the single checkpoint,
 * and callApiService and executeStreamCall both pass through it.
 */
package app.repository;

import java.io.IOException;
import java.io.InputStream;

import app.api.service.LaborPortalApi;
import app.api.service.PortalApi;
import app.data.request.ApiErrorMapper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the remote repositories: holds the session, the error mapper of the backend it talks to
 * and the Retrofit service it was built with (the labor portal or the middleware).
 */
public abstract class BaseRemoteDataSource {

    protected final SessionManager sessionManager;

    protected final ApiErrorMapper errorMapper;

    /** Set only when built with the labor portal service. */
    protected LaborPortalApi apiService;

    /** Set only when built with the middleware service. */
    protected PortalApi apiServiceMW;

    public BaseRemoteDataSource(SessionManager sessionManager, ApiErrorMapper errorMapper) {
        this.sessionManager = sessionManager;
        this.errorMapper = errorMapper;
    }

    /**
     * Leaves apiServiceMW null, so a subclass built this way has only getApiService to work with.
     */
    public BaseRemoteDataSource(SessionManager sessionManager, ApiErrorMapper errorMapper, LaborPortalApi apiService) {
        this(sessionManager, errorMapper);
        this.apiService = apiService;
    }

    public BaseRemoteDataSource(SessionManager sessionManager, ApiErrorMapper errorMapper, PortalApi apiServiceMW) {
        this(sessionManager, errorMapper);
        this.apiServiceMW = apiServiceMW;
    }

    /**
     * Returns null when the object was built with the middleware service or with the two-argument
     * constructor.
     */
    protected LaborPortalApi getApiService() {
        return apiService;
    }

    protected PortalApi getApiServiceMW() {
        return apiServiceMW;
    }

    /**
     * Runs the call on the current thread. An unsuccessful response goes to the error mapper with
     * its code, error body and request url; the mapper always throws, so only successful responses
     * are returned.
     */
    protected <T> Response<T> executeCall(Call<T> call) throws IOException {
        // Blocks the calling thread until the reply arrives. A transport failure propagates as
        // IOException and never reaches the error mapper.
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            errorMapper.mapResponseError(response.code(), response.errorBody(), response.raw().request().url().toString());
        }
        // The whole response is returned, so callers can read its headers as well as its body, and
        // a successful body may still be null.
        return response;
    }

    /**
     * Runs exactly the same path as executeCall, so both names give the same checks and result.
     */
    protected <T> Response<T> callApiService(Call<T> call) throws IOException {
        return executeCall(call);
    }

    /**
     * Same checks as executeCall, giving the body as a stream (null for an empty body) for
     * downloads the caller writes to a file.
     */
    protected InputStream executeStreamCall(Call<ResponseBody> call) throws IOException {
        // The stream is left open, and the caller owns it: OkHttp holds the connection until the
        // body is read or closed.
        ResponseBody body = executeCall(call).body();
        return body != null ? body.byteStream() : null;
    }
}
