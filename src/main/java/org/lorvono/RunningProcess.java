package org.lorvono;

/**
 * A running process: its name and pid.
 */
public class RunningProcess {
    public final String processName;
    public final int pid;

    public RunningProcess(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }

    public String getProcessName() {
        return processName;
    }
}
