/*
 * Runs a naga NIOService selector loop on a thread of its own, and the client and server
 * subclasses share it through the protected nioService. The constructor creates the service with a
 * 1024000-byte buffer, and start() then runs run(), which calls selectBlocking until an exception
 * ends the loop. close() queues a QueueSync on the service and waits for the IO thread to run it.
 * Only then does it close and wake the service, so run() can stop, and joinTeardown() waits for
 * that thread to finish.
 */
package com.fensabex.justsuite;

import java.io.IOException;
import java.nio.channels.ClosedSelectorException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import naga.NIOService;

import org.apache.log4j.Logger;

abstract class JustSuiteAbstractService extends Thread {
	
	protected final NIOService nioService;
	
	/**
	 * Marker task for the IO thread: it sets wasHandled under the lock and signals, so that
	 * close() knows the service loop has reached it.
	 */
	class QueueSync implements Runnable {
		public final ReentrantLock lock = new ReentrantLock();
		public final Condition condition = lock.newCondition();
		public boolean wasHandled = false;
		public void run() {
			try {
				this.lock.lock();
				this.wasHandled = true;
				this.condition.signalAll();
			} finally {
				this.lock.unlock();
			}			
		}		
	}
	
	protected JustSuiteAbstractService() {
		
		try {
			nioService = new NIOService();
			
			// enlarged buffer size for big messages
			nioService.setBufferSize(1024000);
		} catch (IOException e) {
			Logger.getRootLogger().fatal("couldn't launch nio service because of exception "+e.getMessage());
			throw new RuntimeException(e);
		}
		
		
	}
	
	public final void close() {
		
		if (nioService == null) {
			Logger.getRootLogger().error("attempt to close null nioService");
		} else if (nioService.isOpen()) {
			
			Logger.getRootLogger().debug("flushing and closing service "+nioService.toString());
			
			// The sync is tried only while the thread runs; with no thread, nothing would run the
			// queued task and the wait could end only by timeout.
			if (this.isAlive()) {
				QueueSync sync = new QueueSync();
				nioService.queue(sync);
				boolean didTimeOut = false;
				try {
					sync.lock.lock();
					// The loop guards against spurious wakeups. Each await waits at most 10
					// seconds, and a false return sets didTimeOut and ends the wait.
					while (!didTimeOut && !sync.wasHandled) {
						didTimeOut = !sync.condition.await(10,TimeUnit.SECONDS);
					}
				} catch (InterruptedException e) {
					Logger.getRootLogger().info("final sync during close was interrupted");
				} finally {
					sync.lock.unlock();
				}
				if (didTimeOut) {
					Logger.getRootLogger().error(this.toString()+": did time out during final sync with queue");
				}
				if (sync.wasHandled) {
					Logger.getRootLogger().info(this.toString()+": synchronised with service queue before closing");
				}
			}
			
			
			// wakeup makes a blocked selectBlocking return after close, so run() can leave its
			// loop instead of staying blocked.
			nioService.close();
			nioService.wakeup();
		} else {
			Logger.getRootLogger().warn("can't close service that's already closed (service "+nioService.toString());
		}
	}

	
	public void run() {
		Logger.getRootLogger().debug(this.toString()+": starting IO thread");
		
		boolean done = false;
		// Any exception stops the thread; a closed selector is the expected way out after close().
		while (!done) {
			try {
				nioService.selectBlocking();
			} catch (ClosedSelectorException ce) {
				Logger.getRootLogger().debug("nioService encountered closed-selector exception: "+ce.getMessage()+" stopping thread");
				done = true;
			} catch (Exception e) {
				Logger.getRootLogger().debug("nioService encountered IO exception: "+e.getMessage()+" stopping thread");
				done = true;
			}
		}
	}
	
	public void joinTeardown() {
		try {
			this.join();
		} catch (InterruptedException e) {
			Logger.getRootLogger().warn("join for teardown encountered exception: "+e.getMessage());
		}
	}
	
	public String toString() {
		return this.nioService.toString();
	}
	
}
