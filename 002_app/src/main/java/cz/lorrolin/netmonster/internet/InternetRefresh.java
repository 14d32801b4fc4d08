package cz.lorrolin.netmonster.internet;

import org.brightify.torch.annotation.Entity;
import org.brightify.torch.annotation.Id;

/**
 * This is a sqlite table. It is storing data about last internet refresh.
 */
@Entity
public class InternetRefresh {

    /**
     * Primary key. The table declares it autoincrement, so it may be null before saving.
     */
    @Id
    Long id;

    String date;
    /**
     * country code, e.g. CZ, FR
     */
    String country;

    int code;

    int refreshingFrequency;

    String operator;

    /**
     * hash of date
     */
    long dateHash;
}
