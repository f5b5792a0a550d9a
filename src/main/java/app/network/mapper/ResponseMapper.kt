package app.network.mapper

import app.network.callback.SuccessCallback
import app.network.error.ApiResultCreator
import app.network.resource.PortalResource
import retrofit2.Response

/**
 * Converts a Retrofit response into a PortalResource; an unsuccessful call or a missing body becomes an error resource
 */
infix fun <T : Any, R : Any> Response<T>.map(transform: SuccessCallback<T, R>): PortalResource<R> =
    body()?.takeIf { isSuccessful }?.let {
        // A successful call with a null body falls through to the error resource too, because
        // takeIf only keeps the body when isSuccessful holds.
        PortalResource.Success(transform(it))
    } ?: ApiResultCreator.create(code(), errorBody(), raw().request().url().toString())
