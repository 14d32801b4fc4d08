/*
 * Chooses a location backend and builds the location services on top of it. LocationSourceFactory
 * picks one LocationSource, LocationFactory wraps it in a LocationManagerImpl exposed as
 * LocationProvider, and LteMatcher combines that provider with the two cell DAOs and
 * MapInitialPosition. Since all four are singles, the source is chosen once, on first lookup, and
 * stays fixed for as long as the Koin application holds it.
 */
package cz.lorrolin.kotlin

import android.content.Context
import cz.lorrolin.kotlin.core.LteMatcher
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.geo.GeocoderBridge
import cz.lorrolin.kotlin.location.LocationManagerImpl
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.source.AndroidSource
import cz.lorrolin.kotlin.location.source.GmsSource
import cz.lorrolin.kotlin.location.source.LocationSource
import cz.lorrolin.kotlin.presentation.edit.usecase.MapInitialPosition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Registers the location sources and location-dependent services as Koin singletons.
internal object LocationModule : (Module) -> Unit {

	override fun invoke(module: Module) {
		module.single<LocationSource>(definition = LocationSourceFactory)
		module.single<LocationProvider>(definition = LocationFactory)
		module.single<GeocoderBridge>(definition = GeoFactory)
		module.single<LteMatcher>(definition = CellCoreFactory)
	}

	internal object CellCoreFactory : (Scope, ParametersHolder) -> LteMatcher {

		override fun invoke(scope: Scope, parameters: ParametersHolder): LteMatcher {
			val cellSyncDao = scope.get<CellSyncDao>()
			val cellDao = scope.get<CellDao2>()
			// The arguments are positional, so their order matters. CellSyncDao and CellDao2 come
			// from the database definitions, so this matcher shares their singletons.
			return LteMatcher(cellSyncDao, cellDao, scope.get<MapInitialPosition>(), scope.get<LocationProvider>())
		}
	}

	internal object GeoFactory : (Scope, ParametersHolder) -> GeocoderBridge {

		override fun invoke(scope: Scope, parameters: ParametersHolder): GeocoderBridge {
			return GeocoderBridge(scope.get<Context>())
		}
	}

	internal object LocationFactory : (Scope, ParametersHolder) -> LocationProvider {

		override fun invoke(scope: Scope, parameters: ParametersHolder): LocationProvider {
			return LocationManagerImpl(scope.get<Context>(), scope.get<LocationSource>())
		}
	}

	internal object LocationSourceFactory : (Scope, ParametersHolder) -> LocationSource {

		override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSource {
			// The result of the call decides the backend: exactly 0 yields GmsSource, and any
			// other value falls back to AndroidSource, both built from the same Context.
			return if (com.google.android.gms.common.j.x().j(scope.get<Context>()) == 0) GmsSource(scope.get<Context>()) else AndroidSource(scope.get<Context>())
		}
	}
}
