package com.brarador.qr;

/**
 * One entry of the city / district picker: its code and its name.
 */
class SearchItem {
    private final String id;
    private final String name;

    public SearchItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Text rendering shows the name only, never the code; the code is read through getId.
     */
    @Override
    public String toString() {
        return name;
    }
}
