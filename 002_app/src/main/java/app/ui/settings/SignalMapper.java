package app.ui.settings;

import cz.lorrolin.netmonster.model.Technology;

import kotlin.jvm.functions.Function1;

public final class SignalMapper implements Function1 {

    public SignalMapper() {
    }

    // Same as the no-argument constructor, the argument is ignored
    public SignalMapper(int ignored) {
    }

    @Override
    public Object invoke(Object technology) {
        // Maps a Technology to its code through Labels; any other argument type throws
        // ClassCastException.
        return Labels.technologyCode((Technology) technology);
    }

}
