/*
 * Wires the database layer into Koin: the object is applied to a Module and registers one
 * singleton per type, each built by a nested definition object that pulls its dependencies from
 * the Scope with scope.get and passes them to a constructor. The graph runs from Context to
 * DatabaseWrapper, then to RefreshRuleRegionRepository, which feeds both CellSyncDao and CellDao2;
 * CellDao2 in turn feeds the cache, the managers and StatisticsCache. Because each type is a
 * single, every consumer shares one instance, so the CellCache handed to CellManager wraps the
 * same CellDao2 that CellManager receives. No definition reads its ParametersHolder, so parameters
 * given at lookup have no effect.
 */
package cz.lorrolin.kotlin

import android.content.Context
import cz.lorrolin.kotlin.core.BelteRixManager
import cz.lorrolin.kotlin.db.cell.CellCache
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.db.manager.CellManager
import cz.lorrolin.kotlin.db.manager.CellRelationManager
import cz.lorrolin.kotlin.db.manager.merge.NeighbourCellManager
import cz.lorrolin.kotlin.presentation.stats.StatisticsCache
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleRegionRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Registers the database layer as Koin singletons.
internal object DatabaseModule : (Module) -> Unit {
    /**
     * Registration order here does not drive construction, because dependencies are resolved only
     * when a definition runs. For example, the first get<CellManager>() builds DatabaseWrapper,
     * RefreshRuleRegionRepository, CellDao2 and CellCache along the way, and later lookups reuse
     * those instances.
     */
    override fun invoke(module: Module) {
        module.single<DatabaseWrapper>(definition = DatabaseWrapperDefinition)
        module.single<RefreshRuleRegionRepository>(definition = SqliteHelperDefinition)
        module.single<CellSyncDao>(definition = CellQueriesDefinition)
        module.single<CellDao2>(definition = CellStoreDefinition)
        module.single<CellCache>(definition = CellCacheDefinition)
        module.single<CellManager>(definition = CellManagerDefinition)
        module.single<CellRelationManager>(definition = CellLoaderDefinition)
        module.single<NeighbourCellManager>(definition = UcManagerDefinition)
        module.single<BelteRixManager>(definition = AppCoreDefinition)
        module.single<StatisticsCache>(definition = StatsDefinition)
    }

    internal object AppCoreDefinition : (Scope, ParametersHolder) -> BelteRixManager {
        override fun invoke(scope: Scope, parameters: ParametersHolder): BelteRixManager {
            // Context has no definition in this module, and scope.get throws if the running Koin
            // application cannot resolve it.
            val context = scope.get<Context>()
            return BelteRixManager(context)
        }
    }

    internal object CellCacheDefinition : (Scope, ParametersHolder) -> CellCache {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CellCache {
            val cellDao = scope.get<CellDao2>()
            return CellCache(cellDao)
        }
    }

    internal object CellLoaderDefinition : (Scope, ParametersHolder) -> CellRelationManager {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CellRelationManager {
            val context = scope.get<Context>()
            val cellDao = scope.get<CellDao2>()
            return CellRelationManager(context, cellDao)
        }
    }

    internal object CellManagerDefinition : (Scope, ParametersHolder) -> CellManager {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CellManager {
            val context = scope.get<Context>()
            val cellDao = scope.get<CellDao2>()
            val cellCache = scope.get<CellCache>()
            return CellManager(context, cellDao, cellCache)
        }
    }

    internal object CellQueriesDefinition : (Scope, ParametersHolder) -> CellSyncDao {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CellSyncDao {
            val sqliteHelper = scope.get<RefreshRuleRegionRepository>()
            return CellSyncDao(sqliteHelper)
        }
    }

    internal object CellStoreDefinition : (Scope, ParametersHolder) -> CellDao2 {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CellDao2 {
            val sqliteHelper = scope.get<RefreshRuleRegionRepository>()
            return CellDao2(sqliteHelper)
        }
    }

    internal object DatabaseWrapperDefinition : (Scope, ParametersHolder) -> DatabaseWrapper {
        override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseWrapper {
            // DatabaseWrapper needs only Context, so every type in the database chain except
            // BelteRixManager ends up constructing it first.
            return DatabaseWrapper(scope.get<Context>())
        }
    }

    internal object SqliteHelperDefinition : (Scope, ParametersHolder) -> RefreshRuleRegionRepository {
        override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshRuleRegionRepository {
            val context = scope.get<Context>()
            // DatabaseWrapper must not resolve this repository in turn, or the two scope.get calls
            // would recurse with no instance to return.
            val databaseWrapper = scope.get<DatabaseWrapper>()
            return RefreshRuleRegionRepository(context, databaseWrapper)
        }
    }

    internal object StatsDefinition : (Scope, ParametersHolder) -> StatisticsCache {
        override fun invoke(scope: Scope, parameters: ParametersHolder): StatisticsCache {
            // StatisticsCache, like NeighbourCellManager, takes only the DAO, so it never needs
            // Context directly.
            val cellDao = scope.get<CellDao2>()
            return StatisticsCache(cellDao)
        }
    }

    internal object UcManagerDefinition : (Scope, ParametersHolder) -> NeighbourCellManager {
        override fun invoke(scope: Scope, parameters: ParametersHolder): NeighbourCellManager {
            val cellDao = scope.get<CellDao2>()
            return NeighbourCellManager(cellDao)
        }
    }
}
