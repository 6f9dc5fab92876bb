/*
 * Holds a begin time and an end time as longs. Each setter also raises its own dirty flag: index 0
 * for begin, index 1 for end. Equality compares only the two times, so ranges (5, 10) and (5, 10)
 * are equal whatever their dirty flags.
 */
package org.lorvono;

public class TimeRange {

    private long beginTime;
    private long endTime;
    private boolean [] dirty = new boolean[2];
    private static final StructName STRUCT_NAME = new StructName("");
    public static final StringDecryptor FIELD_ID_1 = new StringDecryptor("275699D83D64EECECFE1BEABABE55EB9", (byte) 10, (short) 1, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_2 = new StringDecryptor("698890687E2C9388459266D5B5ABCB07", (byte) 10, (short) 2, CipherKeyProvider.getKey());

    @Override
    public boolean equals(Object other) {
        // The instanceof test alone already rejects null.
        return other != null && other instanceof TimeRange ? this.isSameAs((TimeRange) other) : false;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value. This stays consistent with equals.
        return 0;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        this.setBeginDirty(true);
    }

    public void setBeginDirty(boolean beginDirty) {
        dirty[0] = beginDirty;
    }

    public boolean isSameAs(TimeRange other) {
        return other != null && this.beginTime == other.beginTime && this.endTime == other.endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.setEndDirty(true);
    }

    public void setEndDirty(boolean endDirty) {
        dirty[1] = endDirty;
    }
}
