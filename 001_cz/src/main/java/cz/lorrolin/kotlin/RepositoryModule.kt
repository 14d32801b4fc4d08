/*
 * Groups Koin definitions for repositories: each factory object resolves its constructor arguments
 * from the Scope and returns a new repository, leaving ParametersHolder unused. Unlike the other
 * two modules, this object has no invoke, so whatever registers these factories decides whether
 * they are singletons or built on every lookup.
 */
package cz.lorrolin.kotlin

import android.content.Context
import api.DatabaseApi
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.manta.db.MantaDao
import cz.lorrolin.kotlin.repo.CellLocationRepo
import cz.lorrolin.kotlin.repo.DatabaseRepository
import cz.lorrolin.kotlin.repo.MapRepository
import cz.lorrolin.kotlin.repo.ShareRepository
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleRegionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.AppResources

object RepositoryModule {

	internal object CellRepoFactory : (Scope, ParametersHolder) -> ShareRepository {

		override fun invoke(scope: Scope, parameters: ParametersHolder): ShareRepository {
			val cellDao = scope.get<CellDao2>()
			val databaseApi = scope.get<DatabaseApi>()
			// CellDao2 is a single in DatabaseModule, so this repository shares the DAO used by
			// the cell managers.
			return ShareRepository(cellDao, databaseApi, scope.get<MantaDao>())
		}
	}

	internal object DbRepoFactory : (Scope, ParametersHolder) -> MapRepository {

		override fun invoke(scope: Scope, parameters: ParametersHolder): MapRepository {
			return MapRepository(scope.get<CellDao2>())
		}
	}

	internal object EmptyRepoFactory : (Scope, ParametersHolder) -> CellLocationRepo {

		override fun invoke(scope: Scope, parameters: ParametersHolder): CellLocationRepo {
			// CellLocationRepo takes no arguments, so this factory never touches the scope and
			// needs no other definition.
			return CellLocationRepo()
		}
	}

	internal object MainRepoFactory : (Scope, ParametersHolder) -> DatabaseRepository {

		override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseRepository {
			val databaseApi = scope.get<DatabaseApi>()
			val databaseWrapper = scope.get<DatabaseWrapper>()
			val ruleRepository = scope.get<RefreshRuleRegionRepository>()
			val context = scope.get<Context>()
			val appResources = scope.get<AppResources>()
			// The last argument is resolved by its fully qualified type, and all six values are
			// passed positionally, so their order matters.
			return DatabaseRepository(databaseApi, databaseWrapper, ruleRepository, context, appResources, scope.get<cz.lorrolin.netmonster.core.a>())
		}
	}
}
