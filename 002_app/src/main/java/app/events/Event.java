/*
 * Holds a Class and a payload of that type, both fixed at construction; calling getClass on each
 * makes the constructor throw NullPointerException when either argument is null.
 */
package app.events;

public class Event<T> {
  public final Class<T> type;
  public final T payload;

  public Event(
      Class<T> type,
      T payload
  ) {
    // null checks
    type.getClass();
    this.type = type;
    payload.getClass();
    this.payload = payload;
  }

  public Class<T> getType() {
    return type;
  }

  public T getPayload() {
    return payload;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", type, payload);
  }
}
