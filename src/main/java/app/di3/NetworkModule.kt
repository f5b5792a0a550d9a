/*
 * Builds the HTTP stack for two backends. Timeouts come from integer resources, and a logging
 * interceptor and four SessionManager-based interceptors are created for the clients. Each client
 * is derived with newBuilder from an injected OkHttpClient. provideOkHttpClient feeds
 * provideRetrofit and then LaborPortalApi, while provideApiServiceMW assembles its own client,
 * with two extra interceptors, and its own Retrofit for PortalApi. No provider is scoped, so
 * Dagger runs a provider again for every injection, and each PortalApi request builds a fresh
 * client and Retrofit.
 */
package app.di3

import android.app.Application
import android.content.Context
import app.api.service.LaborPortalApi
import app.api.service.PortalApi
import app.attrs.LoggingConfig
import app.http.interceptors.ApiHeadersInterceptor
import app.http.interceptors.AuthorizationInterceptor
import app.http.interceptors.LoginCookieInterceptor
import app.http.interceptors.SetCookieInterceptor
import app.http.passthrough.NoOpInterceptor

import app.repository.SessionManager
import dagger.Module
import dagger.Provides
import es.valrelor.portalonce.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    fun provideUnsafeOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * Both client builders pass this value to readTimeout in seconds, so a resource value of 30
     * allows 30 seconds between reads; OkHttp treats 0 as no timeout.
     */
    @Provides
    fun provideSocketTimeout(context: Application): Int =
        context.resources.getInteger(R.integer.socketTimeout)

    /**
     * Read as seconds by connectTimeout in both builders, in the same way as the socket timeout.
     */
    @Provides
    fun provideConnectionTimeout(context: Application): Int =
        context.resources.getInteger(R.integer.connectionTimeout)

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // How much of each exchange is written to the log is decided by LoggingConfig.LEVEL_LOGS
        // rather than here.
        setLevel(LoggingConfig.LEVEL_LOGS)
    }

    @Provides
    fun provideAddCookiesInterceptor(
        sessionManager: SessionManager,
        context: Context
    ): ApiHeadersInterceptor = ApiHeadersInterceptor(sessionManager, context)

    @Provides
    fun provideReceivedCookiesInterceptor(sessionManager: SessionManager): SetCookieInterceptor =
        SetCookieInterceptor(sessionManager)

    @Provides
    fun provideTokenInterceptor(sessionManager: SessionManager): LoginCookieInterceptor =
        LoginCookieInterceptor(sessionManager)

    @Provides
    fun provideAddTokenInterceptor(
        sessionManager: SessionManager,
        context: Context
    ): AuthorizationInterceptor = AuthorizationInterceptor(sessionManager, context)

    /**
     * Application interceptors see the request in the order they were added: the two cookie
     * interceptors, then the logger, then NoOpInterceptor. Responses travel back in reverse order.
     * So the logger records the request after the cookie interceptors have changed it, and records
     * the response before SetCookieInterceptor receives it.
     */
    @Provides
    fun provideOkHttpClient(
        unsafeClient: OkHttpClient,
        socketTimeout: Int,
        connectionTimeout: Int,
        logger: HttpLoggingInterceptor,
        addCookiesInterceptor: ApiHeadersInterceptor,
        receivedCookiesInterceptor: SetCookieInterceptor,
        context: Application
    ): OkHttpClient = unsafeClient.newBuilder().addInterceptor(addCookiesInterceptor)
        .addInterceptor(receivedCookiesInterceptor)
        .readTimeout(socketTimeout.toLong(), TimeUnit.SECONDS)
        .connectTimeout(connectionTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(logger)
        .addInterceptor(NoOpInterceptor(context)).build()

    /**
     * Retrofit requires a base URL that ends in "/". Relative paths in LaborPortalApi resolve
     * against it. The system property portalonce.backend.url can point it at another server.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(System.getProperty("portalonce.backend.url", "https://www.backend.example/")).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Built on provideRetrofit, so LaborPortalApi calls pass only the cookie, logging and
     * NoOpInterceptor steps, with no login-cookie or authorization interceptor.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): LaborPortalApi =
        retrofit.create(LaborPortalApi::class.java)

    @Provides
    fun provideApiServiceMW(
        unsafeClient: OkHttpClient,
        socketTimeout: Int,
        connectionTimeout: Int,
        logger: HttpLoggingInterceptor,
        addCookiesInterceptor: ApiHeadersInterceptor,
        receivedCookiesInterceptor: SetCookieInterceptor,
        tokenInterceptor: LoginCookieInterceptor,
        interceptor: AuthorizationInterceptor,
        context: Application
    ): PortalApi {
        // newBuilder starts from the injected client's settings, so anything already set on it
        // carries over and the additions below are stacked on top.
        val httpClient = unsafeClient.newBuilder()
        httpClient.addInterceptor(addCookiesInterceptor)
        httpClient.addInterceptor(receivedCookiesInterceptor)
        // Only this client has LoginCookieInterceptor; the LaborPortalApi client from
        // provideOkHttpClient lacks it.
        httpClient.addInterceptor(tokenInterceptor)
        httpClient.readTimeout(socketTimeout.toLong(), TimeUnit.SECONDS)
        httpClient.connectTimeout(connectionTimeout.toLong(), TimeUnit.SECONDS)
        httpClient.addInterceptor(logger)
        // Added after the logger, so the logged request does not show what this interceptor
        // changes, and the logger sees the response only after this interceptor has returned it.
        httpClient.addInterceptor(interceptor)
        httpClient.addInterceptor(NoOpInterceptor(context))
        // build fixes the configuration, so later calls on httpClient would not affect client.
        val client = httpClient.build()
        // A separate host from provideRetrofit. Paths in PortalApi resolve against this base
        // URL, which also needs its trailing slash. The system property portalonce.mw.url can
        // point it at another server.
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("portalonce.mw.url", "https://ws.backend.example/")).client(client).build()
        // The proxy from create turns each annotated PortalApi declaration into a call over the
        // client built above, with bodies converted by Gson.
        return retrofit.create(PortalApi::class.java)
    }

}
