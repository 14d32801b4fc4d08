/*
 * Holds one boolean flag in an AtomicBoolean so threads can share it; the field is public, so
 * callers may also use it directly.
 */
package app.atomic;

import java.util.concurrent.atomic.AtomicBoolean;

import annotations.NotNull;

public final class BooleanHolder {
  @NotNull
  public final AtomicBoolean value;

  public BooleanHolder(boolean initial) {
    this.value = new AtomicBoolean(initial);
  }

  public final boolean getValue() {
    return this.value.get();
  }

  public final void setValue(boolean newValue) {
    this.value.set(newValue);
  }
}
