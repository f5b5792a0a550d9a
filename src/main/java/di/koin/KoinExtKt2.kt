/*
 * Extension helpers that let any Android component find its Koin scope and container, falling back
 * to the global ones.
 */
package di.koin

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import org.koin.core.component.KoinComponent as KoinOwner
import org.koin.core.component.KoinScopeComponent as ScopeHolder
import org.koin.core.context.GlobalContext as GlobalKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getScope(): Scope {
    // Components that own a scope use it; any other component gets the root scope of the resolved
    // Koin instance.
    return when (this) {
        is ScopeOwner -> this.scope
        is ScopeHolder -> this.scope
        else -> {
            getKoin().scopeRegistry.rootScope
        }
    }
}

fun ComponentCallbacks.getKoin(): Koin {
    return when (this) {
        is KoinOwner -> this.getKoin()
        else -> GlobalKoin.get()
    }
}
