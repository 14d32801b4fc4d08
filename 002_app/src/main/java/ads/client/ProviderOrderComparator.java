/*
 * Orders provider strings by their position in RequestSettings.providerOrder.
 */
package ads.client;

import java.util.Comparator;
import java.util.List;

import adconfig.RequestSettings;

public final class ProviderOrderComparator implements Comparator {
  public ProviderOrderComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    String str = (String) first;
    String str2 = (String) second;
    List list = RequestSettings.providerOrder;
    // A string missing from the list gets -1, so it sorts before every listed one. For example,
    // indices 0 and 2 give -2.
    return list.indexOf(str) - list.indexOf(str2);
  }

  public ProviderOrderComparator(int unused) {
  }
}
