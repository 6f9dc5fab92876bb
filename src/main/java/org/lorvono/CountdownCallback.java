package org.lorvono;

/**
 * Set on a CountdownView with setCallBack; the view calls none of it yet.
 */
public interface CountdownCallback {
}
