/*
 * Empty package-private class with no members besides its constructor.
 */
package org.lorvono;

class Placeholder {
    Placeholder() {
    }
}
