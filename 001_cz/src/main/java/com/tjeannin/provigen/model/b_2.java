/*
 * Reads a contract class by reflection to find a provider's authority, table name, primary key and
 * columns; the constructor does all the work and the four getters only return its results.
 */
package com.tjeannin.provigen.model;

import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private String b;
    private String c;
    private String a;
    private List<c> d = new ArrayList<c>();

    public b_2(Class contractClass) {

        // Only public fields are scanned, and each is read with get(null) as a static value; any
        // read failure is printed and that value stays unset.
        Field[] contractFields = contractClass.getFields();
        for (Field field : contractFields) {

            //
            // Authority and table from the annotated URI field
            //
            if (field.getAnnotation(L1.b_2.class) != null) {
                try {
                    Uri uri = ((Uri) field.get(null));
                    this.a = uri.getAuthority();
                    // A later annotated URI field overwrites both values.
                    this.c = uri.getLastPathSegment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //
            // Get the primary key
            //
            if (field.getAnnotation(L1.c.class) != null) {
                try {
                    this.b = ((String) field.get(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //
            // Collect annotated columns
            //
            L1.a columnAnnotation;
            if ((columnAnnotation = field.getAnnotation(L1.a.class)) != null) {
                try {
                    // The name comes from the field's string and the type from the annotation's
                    // value.
                    d.add(new c((String) field.get(null),
                            columnAnnotation.value()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public String a() {
        return a;
    }

    public List<c> b() {
        // Returns the live list, not a copy.
        return d;
    }

    public String c() {
        return b;
    }

    public String d() {
        return c;
    }
}
