/*
 * Delivers a List to the fragment's showCoordinatorItems and returns Unit, letting a Kotlin list
 * observer call into MainFragment; a non-List argument fails at the cast.
 */
package app.main;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainListHandler implements Function1 {
    public final MainFragment controller;

    public MainListHandler(MainFragment mainFragment) {
        this.controller = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.controller.showCoordinatorItems((List) obj);
        return Unit.INSTANCE;
    }
}
