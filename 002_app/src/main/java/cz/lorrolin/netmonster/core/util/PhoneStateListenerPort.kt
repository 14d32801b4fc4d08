package cz.lorrolin.netmonster.core.util

import android.telephony.PhoneStateListener

/**
 * Small port of PhoneStateListener hidden constructor with mSubId support
 *
 * The subscription id is written into the hidden mSubId field using reflection.
 */
@Suppress("MissingPermission")
open class PhoneStateListenerPort(
    subId: Int?
) : PhoneStateListener() {

    /**
     * The subscription is set during construction, before any caller can register this listener.
     */
    init {
        setSubId(subId)
    }

    /**
     * A null subId leaves mSubId as PhoneStateListener set it. Any reflection failure is
     * swallowed, so construction never fails on this.
     */
    fun setSubId(subId: Int?) {
        if (subId != null) {
            try {
                PhoneStateListener::class.java
                    .getDeclaredField("mSubId")
                    .apply {
                        // mSubId is not public, so access checks must be disabled before set.
                        isAccessible = true
                        set(this@PhoneStateListenerPort, subId)
                    }
            } catch (e: Throwable) {
                // No op
            }
        }
    }

    /**
     * Discontinued API, no replacement
     */
    @Suppress("DEPRECATION")
    @Deprecated("Removed in Android R, no replacement available")
    open fun onPhysicalChannelConfigurationChanged(configs: List<Any>) {
        // No-op
    }
}
