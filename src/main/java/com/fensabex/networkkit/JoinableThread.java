/*
 * Base for worker threads that call task in a loop until it returns a negative status, the thread
 * is interrupted, or close is requested; shutdown then runs once on the worker itself. An
 * exception from task is logged and counted as status 0, so the loop keeps going.
 */
package com.fensabex.networkkit;

abstract class JoinableThread extends Thread {
    private final String name;
    private boolean shouldClose;
    final Logger logger;

    JoinableThread(String name, Logger logger) {
        this.name = name;
        this.logger = logger;
    }

    @SuppressWarnings("UnusedReturnValue")
    abstract int task();

    public abstract void shutdown();

    public void close() {
        // When called from the worker, close can only set a flag that ends the loop after the
        // current task; from any other thread it interrupts and joins until the worker has ended.
        if (Thread.currentThread() == this) {
            shouldClose = true;
        }
        else {
            while(this.isAlive()) {
                try {
                    this.interrupt();
                    this.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        logger.info("Closed " + name);
    }

    @Override
    public void run() {
        logger.info("Entering " + name + " thread");
        int status;
        do {
            try {
                status = task();
            } catch(Exception e) {
                logger.error(e);
                logger.error("Thread " + name + " caught an exception, may experience unexpected behavior");
                status = 0;
            }
        } while(!Thread.currentThread().isInterrupted() && status >= 0 && !shouldClose);

        try {
            shutdown();
        } catch(Exception e) {
            logger.error(e);
            logger.error("Thread " + name + " did not shutdown properly");
        }

        logger.info("Shutdown " + name + " thread");
    }
}
