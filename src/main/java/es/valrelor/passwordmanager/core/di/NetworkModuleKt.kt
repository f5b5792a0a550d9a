/*
 * Builds a Koin module that chains four named singletons: a logging interceptor, an OkHttp client
 * derived from RequestsAdapter.client, a Gson-converting Retrofit aimed at OncePassManager.host,
 * and the ApiService it creates. Each link is fetched by its string qualifier, so renaming one
 * breaks the lookups that depend on it.
 */
package es.valrelor.passwordmanager.core.di

import es.valrelor.passwordmanager.core.OncePassManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import x0.LoggingConfig
import es.valrelor.passwordmanager.R.integer as TimeoutResources
import y0.ApiService
import z0.RequestsAdapter

//*****************NETWORK INJECTION*****************

val apiServiceLibName = "ApiServiceLib"

val networkLibModule = module {
    single(named("InterceptorLib")) {
        HttpLoggingInterceptor().apply {
            val level = LoggingConfig.LEVEL_LOGS
            setLevel(level)
        }
    }
    single(named("ClientLib")) {
        RequestsAdapter.client.newBuilder().apply {
            // Timeouts come from integer resources, read as seconds, so androidContext must be set
            // when Koin starts.
            readTimeout(
                androidContext().resources.getInteger(TimeoutResources.readTimeoutRes).toLong(),
                TimeUnit.SECONDS
            )
            connectTimeout(
                androidContext().resources.getInteger(TimeoutResources.connectTimeoutRes).toLong(),
                TimeUnit.SECONDS
            )
            // newBuilder leaves RequestsAdapter.client itself without this interceptor or these
            // timeouts.
            addInterceptor(get<HttpLoggingInterceptor>(named("InterceptorLib")))
        }.build()
    }
    single(named("RetrofitLib")) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(OncePassManager.host)
            .client(get<OkHttpClient>(named("ClientLib"))).build()
    }
    // Consumers must request ApiService with this same apiServiceLibName qualifier.
    single(named(apiServiceLibName)) {
        get<Retrofit>(named("RetrofitLib")).create(ApiService::class.java)
    }

}
