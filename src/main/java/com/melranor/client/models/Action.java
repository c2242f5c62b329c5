/*
 * Immutable action made of three strings: a type, its data and a display text, all set once in the
 * constructor.
 */
package com.melranor.client.models;

public class Action {

    private final String type;
    private final String data;
    private final String text;

    public Action(String type, String data, String text) {
        this.type = type;
        this.data = data;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getText() {
        return text;
    }
}
