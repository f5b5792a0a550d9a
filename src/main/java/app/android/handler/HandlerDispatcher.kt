package app.android.handler

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base of the dispatchers that run blocks through an Android handler.
 */
public sealed class HandlerDispatcher : MainCoroutineDispatcher()
