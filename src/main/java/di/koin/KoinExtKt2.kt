package di.koin

import android.content.ComponentCallbacks
import components.KoinOwner
import components.ScopeHolder
import globals.GlobalKoin
import org.koin.core.Koin
import org.koin.core.scope.Scope
import scopes.ScopeOwner

fun ComponentCallbacks.getScope(): Scope {
    return when (this) {
        is ScopeOwner -> this.getScope()
        is ScopeHolder -> this.getScope()
        else -> {
            getKoin().d().b()
        }
    }
}

fun ComponentCallbacks.getKoin(): Koin {
    return when (this) {
        is KoinOwner -> this.getKoin()
        else -> GlobalKoin.getKoin()
    }
}
