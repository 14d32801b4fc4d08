package app.serviceinfo;

import java.util.Map;

import annotation.NonNull;

/**
 * A map of all the registered service information.
 */
public interface ServiceInfoMap {
  /**
   * Gets the current map of all registered service information.
   * @return Current map of services and {@link ServiceInfo} by identifier.
   */
  @NonNull Map<String, ServiceInfo> getServiceInfos();
}
