package app.serviceinfo;

import annotation.NonNull;

/**
 * Interface for provider services information. Contains service state information and service
 * status description.
 */
public interface ServiceInfo {
  /** Ready state of a service. */
  public static enum ReadyState {
    /**
     * NOT_READY and READY are the only states. The meaning of getCode() and getDescription() is
     * left to each implementation; no shared range or wording applies.
     */
    @NonNull NOT_READY,
    @NonNull READY;
  }

  /**
   * Gets the current readiness state of the provider service.
   * @return Current ready state of service [specified as: {@link ReadyState#READY},
   *  {@link ReadyState#NOT_READY}].
   */
  @NonNull ReadyState getReadyState();

  /**
   * Gets the current status description specific to the service implementation.
   * @return Current status description specific to the service implementation.
   */
  @NonNull String getDescription();

  /**
   * Gets the current status code specific to the service implementation.
   * @return Current status code specific to the service implementation.
   */
  int getCode();
}
