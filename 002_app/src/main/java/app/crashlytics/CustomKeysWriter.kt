/*
 * Collects typed custom key values either in a Crashlytics instance or in a report builder. When
 * crashlytics is null, each setter stores its key and value in the builder. build() then turns the
 * stored values into a CrashlyticsReport.
 */
package app.crashlytics

/**
 * Allows for building up Custom keys if needed.
 */
class CustomKeysWriter private constructor(
    val crashlytics: Crashlytics?,
    val builder: CrashlyticsReport.ReportBuilder = CrashlyticsReport.ReportBuilder()
) {

    /**
     * The extension helpers use this constructor. It leaves crashlytics null, so the setters write
     * to the builder.
     */
    constructor() : this(null)
    /**
     * Do not construct this directly. Use `setCustomKeys` instead. To be removed in the next major release.
     */
    @Deprecated("Do not construct this directly. Use `setCustomKeys` instead. To be removed in the next major release.")
    constructor(crashlytics: Crashlytics) : this(crashlytics, CrashlyticsReport.ReportBuilder())

    fun build(): CrashlyticsReport = builder.build()

    fun setDouble(key: String, value: Double) {
        // With a null crashlytics, the elvis operator falls through to the builder. For example,
        // setDouble("rssi", -80.0) stores that pair, and build() later includes it in the report.
        crashlytics?.setCustomDouble(key, value) ?: builder.putDouble(key, value)
    }

    fun setFloat(key: String, value: Float) {
        crashlytics?.setCustomFloat(key, value) ?: builder.putFloat(key, value)
    }

    fun setInt(key: String, value: Int) {
        crashlytics?.setCustomInt(key, value) ?: builder.putInt(key, value)
    }

    fun setLong(key: String, value: Long) {
        crashlytics?.setCustomLong(key, value) ?: builder.putLong(key, value)
    }

    fun setString(key: String, value: String) {
        crashlytics?.setCustomString(key, value) ?: builder.putString(key, value)
    }

    fun setBoolean(key: String, value: Boolean) {
        crashlytics?.setCustomBoolean(key, value) ?: builder.putBoolean(key, value)
    }

}
