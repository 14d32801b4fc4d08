/*
 * Uses the Koin graph started by the app. Before any sync, the repository's entry for network
 * 230/3 has no name. After syncOperators stores one row, the DAO finds it, and the entry formats
 * its PLMN with a two-digit MNC.
 */
package data

import app.model.Network2
import app.operator.OperatorDao
import entity.OperatorInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repo.OperatorsRepository

@RunWith(RobolectricTestRunner::class)
class OperatorsRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun operatorComesFromTheDatabaseOnceSynced() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<OperatorsRepository>()
        val plmn = Network2(230, 3)

        assertNull(repository.get(plmn).name)

        // 23003 is the row's key, and getOperator below looks the row up by that same key.
        koin.get<OperatorDao>().syncOperators(listOf(OperatorInfo(23003, 230, 3, "cz", "Vodafone CZ", "Vodafone", null, null)))
        assertEquals("Vodafone", koin.get<OperatorDao>().getOperator(23003)?.shortName)
        // The MNC 3 comes out padded as 03.
        assertEquals("230 03", repository.get(plmn).toPlmn(" "))
    }
}
