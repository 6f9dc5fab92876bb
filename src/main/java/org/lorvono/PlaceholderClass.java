/*
 * Empty package-private class that declares no fields or methods.
 */
package org.lorvono;

class PlaceholderClass {
}
