package app.ui.settings;

import app.model.Plmn;

import kotlin.jvm.functions.Function1;

public final class SearchResultMapper implements Function1 {

    public SearchResultMapper() {
    }

    // Same as the no-argument constructor, the argument is ignored
    public SearchResultMapper(int ignored) {
    }

    @Override
    public Object invoke(Object plmn) {
        // Maps a Plmn to its operator name through Labels; any other argument type throws
        // ClassCastException.
        return Labels.operatorName((Plmn) plmn);
    }
}
