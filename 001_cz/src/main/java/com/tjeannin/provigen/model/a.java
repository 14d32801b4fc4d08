/*
 * Describes one table column by name, type and option text, with constraint and conflict keywords
 * kept as string constants.
 */
package com.tjeannin.provigen.model;

public class a {

    public String a;
    public String b;
    public String c;

    public final static String d = "UNIQUE";
    public final static String e = "NOT NULL";

    /**
     * Arguments come as type, name, options but land in b, a, c.
     */
    public a(String type, String name, String options) {
        this.a = name;
        this.b = type;
        this.c = options;
    }

    public class a_2 {
        public final static String b = "ROLLBACK";
        public final static String c = "ABORT";
        public final static String d = "FAIL";
        public final static String e = "IGNORE";
        public final static String f = "REPLACE";
    }

}
