/*
 * Immutable carrier of a single text value, which may be null.
 */
package com.gallelor.lotus;

public class LinkMessage {

    private final String text;

    public LinkMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
