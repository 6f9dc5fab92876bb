/*
 * One stored notification as shown by ItemListAdapter; toString always returns an empty string.
 */
package org.lorvono;

public class NotificationEntry {
    public String title;
    public String summary;
    public String packageName;

    public String getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        return "";
    }
}
