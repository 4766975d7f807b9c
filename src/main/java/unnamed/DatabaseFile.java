/*
 * Pairs a file name with an in-process ReentrantLock, made once per instance, and a cross-process
 * lock that stays null until assigned.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One database file: the lock held by the thread opening it and, when the file needs a lock
 * across processes, that lock.
 */
public class DatabaseFile {

    public final String fileName;
    public final ReentrantLock threadLock = new ReentrantLock();
    public AppContext fileLock;
    /**
     * processLock tells whether fileLock is needed at all.
     */
    public final boolean processLock;

    public DatabaseFile(String fileName, boolean processLock) {
        this.fileName = fileName;
        this.processLock = processLock;
    }
}
