package app.network.mapper

import errors.ErrorMapper
import resource.PortalResource
import retrofit2.Response

/**
 * Converts a Retrofit response into a PortalResource; an unsuccessful call or a missing body becomes an error resource
 */
infix fun <T : Any, R : Any> Response<T>.map(transform: (T) -> R): PortalResource<R> =
    body()?.takeIf { isSuccessful }?.let {
        // A successful call with a null body falls through to the error resource too, because
        // takeIf only keeps the body when isSuccessful holds.
        PortalResource.Success(transform(it))
    } ?: ErrorMapper.create(code(), errorBody(), raw().request().url().toString())
