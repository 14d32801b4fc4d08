/*
 * Shares an int counter across threads through an AtomicInteger; postIncrement returns the value
 * before adding one, while increment and decrement return the value after, e.g. from 5 they return
 * 5, 6 and 4.
 */
package app.atomic;

import java.util.concurrent.atomic.AtomicInteger;

import annotations.NotNull;

public final class CounterHolder {
  @NotNull
  public final AtomicInteger count;

  public CounterHolder(int initial) {
    this.count = new AtomicInteger(initial);
  }

  public final int decrement() {
    return this.count.decrementAndGet();
  }

  public final int getCount() {
    return this.count.get();
  }

  public final int postIncrement() {
    return this.count.getAndIncrement();
  }

  public final int increment() {
    return this.count.incrementAndGet();
  }
}
