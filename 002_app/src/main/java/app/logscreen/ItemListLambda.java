/*
 * Gathers an item list, its o1_2 state, a LogUiState, five l_2 callbacks and a NativeAdState, so
 * that a one-argument callback can later pass them, with its b1_2 argument, to
 * LogScreenKt.populateLazyList.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.b1_2;
import androidx.compose.foundation.lazy.o1_2;
import app.button.NativeAdState;
import app.log.vm.LogUiState;
import java.util.List;
import mu.l_2;

/**
 * One-arg lambda that delegates to {@code LogScreenKt.populateLazyList} with the captured arguments.
 */
public final class ItemListLambda implements l_2 {
    /**
     * Stored as given, not copied.
     */
    public final List items;
    public final o1_2 lazyState;
    public final LogUiState config;
    public final l_2 key;
    public final l_2 contentType;
    public final l_2 span;
    public final l_2 placeholder;
    public final l_2 header;
    public final NativeAdState scope;

    public ItemListLambda(List items, o1_2 lazyState, LogUiState config, l_2 key,
                          l_2 contentType, l_2 span, l_2 placeholder,
                          l_2 header, NativeAdState scope) {
        this.items = items;
        this.lazyState = lazyState;
        this.config = config;
        this.key = key;
        this.contentType = contentType;
        this.span = span;
        this.placeholder = placeholder;
        this.header = header;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object p1) {
        // All nine captured fields are passed by position in declaration order, before the b1_2
        // argument; reordering the fields or constructor parameters would silently swap callbacks
        // of the same type.
        return LogScreenKt.populateLazyList(this.items, this.lazyState, this.config, this.key,
                this.contentType, this.span, this.placeholder, this.header, this.scope,
                (b1_2) p1);
    }
}
