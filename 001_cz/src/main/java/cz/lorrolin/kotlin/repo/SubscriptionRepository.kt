package cz.lorrolin.kotlin.repo

import com.adapty.errors.AdaptyError
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

/**
 * If [ResultCallback]'s [ResultCallback.onResult] gets called with [com.adapty.utils.AdaptyResult.Success] the
 * [success] block gets called with a value, with [com.adapty.utils.AdaptyResult.Error] the [error] block gets
 * called with the error. By default both blocks ignore what they get.
 */
inline fun <reified T> adaptyCallback(
    noinline success: (T) -> Unit = {},
    noinline error: AdaptyError.() -> Unit = {}
): ResultCallback<T> = object : ResultCallback<T> {
    // A result is either Success or Error, so exactly one of the two blocks runs for each call.
    override fun onResult(result: AdaptyResult<T>) {
        result.ifSuccess(success)
        result.ifError(error)
    }
}

/**
 * Handle possible [com.adapty.utils.AdaptyResult.Error]
 */
inline fun <T> AdaptyResult<T>.ifError(block: (AdaptyError) -> Unit): AdaptyResult<T> =
    apply {
        // Apply hands back the same result, so ifError and ifSuccess chain in either order.
        if (this is AdaptyResult.Error) {
            block(error)
        }
    }

/**
 * Handle possible [com.adapty.utils.AdaptyResult.Success]
 */
inline fun <T> AdaptyResult<T>.ifSuccess(block: (T) -> Unit): AdaptyResult<T> =
    apply {
        if (this is AdaptyResult.Success) {
            block(this.value)
        }
    }
