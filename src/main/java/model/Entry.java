package model;

/**
 * An entry of a MapProvider, under its Integer key.
 */
public final class Entry {
}
