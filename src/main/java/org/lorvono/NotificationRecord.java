package org.lorvono;

/**
 * One captured notification as NotificationDao stores it: package, formatted post time, text and id.
 */
public class NotificationRecord {
    private String packageName;
    private String postTime;
    private String text;
    private int id;

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPostTime() {
        return this.postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
