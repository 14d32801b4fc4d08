/*
 * Declares two reads, a SubscribedNetwork list and an Integer list, each annotated non-null and
 * each requiring callers to hold both the READ_PHONE_STATE and ACCESS_COARSE_LOCATION permissions.
 */
package telephony2;

import java.util.List;

import androidx.annotation.RequiresPermission;
import network.model.SubscribedNetwork;
import org.jetbrains.annotations.NotNull;

public interface PhonePermissionSource {
    @RequiresPermission(allOf = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"})
    @NotNull
    List<SubscribedNetwork> getCellInfos();

    @RequiresPermission(allOf = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"})
    @NotNull
    List<Integer> getCellIds();
}
