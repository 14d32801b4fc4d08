/*
 * Declares a readable and writable LogMapModel selection, annotated the same way on getter and
 * setter.
 */
package cz.lorrolin.kotlin.presentation.log.map;

import Y3.m;

import app.log.model.LogMapModel;

public interface MapSelectionHolder {

    @m
    LogMapModel getSelection();

    void setSelection(@m LogMapModel selection);

}
