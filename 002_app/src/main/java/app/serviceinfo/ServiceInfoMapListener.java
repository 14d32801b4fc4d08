package app.serviceinfo;

import annotation.NonNull;

/**
 * A listener for service info/state.
 */
public interface ServiceInfoMapListener {
  /**
   * The callback invoked when the {@link ServiceInfoMap} changes.
   * @param serviceInfoMap The current {@link ServiceInfoMap}.
   */
  void onRegistryChanged(@NonNull ServiceInfoMap serviceInfoMap);
}
