/*
 * Pairs a column name (a) with its type text (b).
 */
package com.tjeannin.provigen.model;

public class c {

    public String a;
    public String b;

    public c(String name, String type) {
        this.a = name;
        this.b = type;
    }

}
