package support

/**
 * Marks a call that asks the phone's telephony service, so it may block and needs the
 * permissions its caller declares.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class TelephonyQuery
