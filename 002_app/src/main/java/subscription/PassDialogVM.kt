/*
 * Stores a pass for the cell given by mcc, mnc and enb, inserting through the DAO on the IO
 * dispatcher.
 */
package subscription

import androidx.lifecycle.ViewModel
import app.manta.PassDao
import app.db.PassEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PassDialogVM(private val dao: PassDao) : ViewModel() {
    fun insert(mcc: Int, mnc: Int, enb: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insertPass(
                PassEntity(enb, mcc, mnc)
            )
        }
    }
}
