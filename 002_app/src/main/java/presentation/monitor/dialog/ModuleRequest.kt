package presentation.monitor.dialog

/**
 * Phone makers whose system stops background work unless the app is exempted from battery
 * optimization (see dontkillmyapp.com); their users see the battery warning.
 */
object ModuleRequest {
    val manufacturers = listOf(
        "samsung", "huawei", "honor", "xiaomi", "oneplus", "oppo", "realme", "vivo", "meizu",
        "asus", "sony", "nokia", "lenovo", "wiko", "tecno", "infinix",
    )
}
