package cz.lorrolin.netmonster.model.response;

/**
 * Three countries, named by two-letter constants.
 */
public enum Country {
    CZ,
    FR,
    PL
}
