package nr

/**
 * State of 5G NR in non-standalone mode, as the serving LTE cell reports it.
 *
 * @property enDcAvailable the LTE cell supports dual connectivity with NR
 * @property nrAvailable NR may be used (not restricted)
 * @property connection whether the device is connected to the NR cell
 */
data class NrNsaState(
    val enDcAvailable: Boolean,
    val nrAvailable: Boolean,
    val connection: Connection,
) {
    enum class Connection {
        Connected,
        Disconnected,
    }
}
