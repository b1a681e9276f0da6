/*
 * A Java Function2 used as a composable lambda taking the composer and changed flags. It draws
 * BottomBar for the navigation controller it was built with.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.lock.nav.BottomBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The home Scaffold's bottomBar (ScreenContentLambda2 kind 4): the tab bar over [navController].
 * Kind 1 is the only one used.
 */
public final class NavBarLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final int kind;

    public NavBarLambda(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // With the mask 11, changed 2 or 6 lets a skipping composer keep the earlier bar. 0 or any
        // odd value draws it again.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BottomBarKt.BottomBar(this.navController, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
