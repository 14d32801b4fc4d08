/*
 * Declares suspend-style reading of a T from a ByteSource and writing one to a ByteSink through
 * continuations, plus direct access to a current T.
 */
package app.atomic;

import coroutines.Continuation;

import stdlib.Unit;

import streams.ByteSink;
import streams.ByteSource;

import annotations.NotNull;
import annotations.Nullable;

public interface AsyncSource<T> {
  @Nullable
  Object fetch(@NotNull ByteSource source, @NotNull Continuation<? super T> continuation);

  @Nullable
  Object push(T value, @NotNull ByteSink sink, @NotNull Continuation<? super Unit> continuation);

  T current();
}
