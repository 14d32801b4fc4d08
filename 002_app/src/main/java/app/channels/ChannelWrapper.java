/*
 * Extends the coroutine SendChannel contract with getOutput, which exposes another SendChannel,
 * and awaitSend, which takes a sender callback in suspend form. SendChannelDefaults supplies a
 * static offer that implementers can call from Java.
 */
package app.channels;

import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.SendChannel;

import annotations.NotNull;
import annotations.Nullable;

public interface ChannelWrapper<T> extends SendChannel<T>, gv.r0_2 {

    @NotNull
    SendChannel<T> getOutput();

    @Nullable
    Object awaitSend(@NotNull Function0<Unit> sender, @NotNull Continuation<? super Unit> continuation);

    final class SendChannelDefaults {

        /**
         * @param channel 目标通道
         * @param element 要发送的元素
         * @return 发送成功，则返回 `true`
         */
        @kotlin.Deprecated(
                level = kotlin.DeprecationLevel.ERROR,
                message = "Deprecated in the favour of 'trySend' method",
                replaceWith = @ReplaceWith(
                        expression = "trySend(element).isSuccess",
                        imports = {}
                )
        )
        public static <T> boolean offer(@NotNull ChannelWrapper<T> channel, T element) {
            // This delegates to the library's DefaultImpls body. The ERROR-level deprecation stops
            // Kotlin callers from using offer; they are pointed to trySend instead.
            return SendChannel.DefaultImpls.offer(channel, element);
        }
    }

}
