/*
 * Maps a y0_2 value through MainActivity.navigateToMainBridge; the instance is stateless, so the
 * int constructor argument is ignored and either constructor works.
 */
package app.main;

import b9.y0_2;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainDestinationMapper implements Function1 {
    public MainDestinationMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-y0_2 argument fails at this cast.
        return MainActivity.navigateToMainBridge((y0_2) obj);
    }

    public MainDestinationMapper(int i) {
    }
}
