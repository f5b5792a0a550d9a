/*
 * Sets a DrawerFragment's navigator field directly to the given Navigator.
 */
package app.bravelix.inject;

import app.navigation.Navigator;

public final class BraveLixInjector {

    public static void injectNavigator(DrawerFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}
