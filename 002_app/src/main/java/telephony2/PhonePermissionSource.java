package telephony2;

import java.util.List;

import m.b1_2;
import network.model.SubscribedNetwork;
import annotations.l_2;

/**
 * Both methods list phone-state and coarse-location permissions under allOf, so both are needed
 * together.
 */
public interface PhonePermissionSource {
    @b1_2(allOf = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"})
    @l_2
    List<SubscribedNetwork> getCellInfos();

    @b1_2(allOf = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"})
    @l_2
    List<Integer> getCellIds();
}
