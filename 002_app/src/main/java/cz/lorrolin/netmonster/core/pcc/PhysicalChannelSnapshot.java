package cz.lorrolin.netmonster.core.pcc;

import java.util.ArrayList;
import java.util.List;

/**
 * The physical channel configurations that the phone reported in one change, in its order.
 */
public class PhysicalChannelSnapshot {
    private final List<Object> configs = new ArrayList<>();

    public void add(Object config) {
        configs.add(config);
    }

    public List<Object> getConfigs() {
        return configs;
    }
}
