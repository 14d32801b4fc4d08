package cz.lorrolin.netmonster.model;

import java.util.ArrayList;

/**
 * This is used for deserialization of a JSON list of MCC/MNC entries.
 */
public class MccMncList extends ArrayList<MccMncJson> {}
