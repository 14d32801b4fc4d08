/*
 * Exposes the Crashlytics singleton on Firebase, and builds custom key sets by applying a lambda
 * to a new CustomKeysWriter.
 */
package app.crashlytics

import ek.Firebase

val Firebase.crashlytics: Crashlytics
    get() = Crashlytics.getInstance()

inline fun Crashlytics.recordExceptionWithKeys(throwable: Throwable, init: CustomKeysWriter.() -> Unit) {
    // The no-argument writer stores values in its builder, and the built report is attached to
    // this exception.
    recordException(throwable, CustomKeysWriter().apply(init).build())
}

inline fun Crashlytics.setCustomKeys(init: CustomKeysWriter.() -> Unit) {
    setCustomKeys(CustomKeysWriter().apply(init).build())
}
