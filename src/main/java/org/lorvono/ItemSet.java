package org.lorvono;

/**
 * The collection of items an ItemSource hands out. No screen uses ItemSource, so it holds nothing.
 */
public class ItemSet {
}
