/*
 * Holds a shared composable lambda that renders a fixed sample of the primary monitor item.
 * monitorItemLambda wraps a SingletonInvokerA, whose invoke calls MonitorPrimaryItem. That method
 * builds a model from a sample cell, a created channel and a RadioTechnology.Nr.Nsa, then hands it
 * to MonitorPrimaryItemKt.MonitorPrimaryItem. invokeLambda reaches the same method directly.
 */
package app.monitor;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.annotations3.RadioTechnology;

import app.model2.Channel;

import cell.LiveCell;

import channel.ChannelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import teltetro.SampleCells;

import nsa.NrNsaState;

import annotations.NotNull;

/**
 * Composable lambda singletons of the monitor primary item.
 */
public final class MonitorItemSingletons {

    @NotNull
    public static final MonitorItemSingletons INSTANCE = new MonitorItemSingletons(0);

    /**
     * This field is not final, so getMonitorItemLambda returns whatever was last assigned; the key
     * given to ComposableLambdaImpl matches the one passed to traceEventStart below.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> monitorItemLambda =
            (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-117491290, false, new SingletonInvokerA(0));

    public MonitorItemSingletons() {}

    public static Unit invokeLambda(Composer $composer, int $changed) {
        return MonitorPrimaryItem($composer, $changed);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit MonitorPrimaryItem(Composer $composer, int $changed) {
        // Work happens only when z returns true for the pair built from $changed (its low two bits
        // not equal to 2, and its lowest bit); otherwise i0 is called and no model is built.
        if ($composer.z(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.H()) {
                ComposerKt.traceEventStart(-117491290, $changed, -1, "cz.lorrolin.comp.components.monitor.ComposableSingletons$MonitorPrimaryItemKt.lambda$-117491290.<anonymous> (MonitorPrimaryItem.kt:404)");
            }

            LiveCell sample = SampleCells.sampleNetwork;
            Channel channel = ChannelFactory.create(ChannelFactory.INSTANCE, 5500, null, 2, null);
            NrNsaState nsaStatus = new NrNsaState(true, true, NrNsaState.Mode.Default.INSTANCE);
            RadioTechnology.Nr.Nsa nsaTechnology = new RadioTechnology.Nr.Nsa(2147483644, nsaStatus);
            // A new model is built on each run of this branch, combining the shared
            // SampleCells.sampleNetwork with a fresh channel and technology and the label "Test".
            MonitorPrimaryItemModel fixture = new MonitorPrimaryItemModel(sample, channel, nsaTechnology, "Test");
            MonitorPrimaryItemKt.MonitorPrimaryItem(fixture, null, null, null, null, null, $composer, 0, 62);
            if (ComposerKt.H()) {
                ComposerKt.Q();
            }
        } else {
            $composer.i0();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getMonitorItemLambda() {
        return monitorItemLambda;
    }

    /**
     * The int is ignored; INSTANCE is created through this overload.
     */
    public MonitorItemSingletons(int i) {}
}
