package feedback

/**
 * What hears that the app came to the foreground or left it (application.AppLifecycle forwards both).
 */
interface Feedback {
    fun onAppStart()

    fun onAppStop()
}
