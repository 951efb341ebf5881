/*
 * Runs a task after a delay on a single background thread and drops any task still waiting. Each
 * call schedules its runnable, stores the future under one fixed map key and cancels the future it
 * displaced, so only the last of several calls made within the delay runs.
 */
package com.evtato.ecomm.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delays a task and cancels the previously scheduled one, so that only the
 * last call within the delay is run.
 * */
public class Debouncer {

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final ConcurrentHashMap<Object, Future<?>> delayedMap = new ConcurrentHashMap<>();

	private static final String SEARCH_KEY = "searchKey";
	private static final String TAG = Debouncer.class.getSimpleName();

	public void debounce(Object searchString, final Runnable runnable, long delay, TimeUnit unit) {
		final AtomicReference<Future<?>> self = new AtomicReference<>();
		Future<?> task = scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} finally {
					// The finished task removes the map entry only if it still holds its own
					// future, which leaves a newer task's entry in place.
					Future<?> own = self.get();
					if (own != null) {
						delayedMap.remove(SEARCH_KEY, own);
					}
				}
			}
		}, delay, unit);
		self.set(task);
		Future<?> prev = delayedMap.put(SEARCH_KEY, task);

		if (prev != null) {
			prev.cancel(true);
		}
	}

	public void shutdown() {
		scheduler.shutdownNow();
	}
}
