package org.lorvono;

/**
 * Holds a structure name as given.
 */
public class StructName {
    private final String name;

    public StructName(String name) {
        this.name = name;
    }
}
