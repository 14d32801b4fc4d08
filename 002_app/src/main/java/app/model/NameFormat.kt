package app.model

/**
 * Marks the functions that turn an operator into the name shown to the user.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class NameFormat
