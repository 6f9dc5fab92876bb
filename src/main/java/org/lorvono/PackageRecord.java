package org.lorvono;

/**
 * One row of AppDao's app table: a package name with its app name.
 */
public class PackageRecord {
    private String packageName;
    private String appName;

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
