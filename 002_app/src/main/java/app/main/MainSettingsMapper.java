/*
 * Maps an m1_2 value through MainActivity.popUpToMainBridge; it is stateless, so the int-taking
 * constructor ignores its argument and behaves like the no-argument one.
 */
package app.main;

import b9.m1_2;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainSettingsMapper implements Function1 {
    public MainSettingsMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MainActivity.popUpToMainBridge((m1_2) obj);
    }

    public MainSettingsMapper(int i) {
    }
}
