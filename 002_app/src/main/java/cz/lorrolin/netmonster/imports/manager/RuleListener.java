package cz.lorrolin.netmonster.imports.manager;

/**
 * Told through {@link RuleEvents} when the stored download rules have changed.
 */
public interface RuleListener {
    void onRulesChanged();
}
