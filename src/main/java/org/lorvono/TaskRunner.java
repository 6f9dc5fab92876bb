package org.lorvono;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool, so several scans can run at once.
 */
public class TaskRunner {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runAsync(Runnable task) {
        executor.execute(task);
    }

    public static void runOffMainThread(Runnable task) {
        executor.execute(task);
    }
}
