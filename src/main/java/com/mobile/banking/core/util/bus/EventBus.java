package com.mobile.banking.core.util.bus;

import a.b.h_2;
import a.b.i.b_2;

/**
 * Application-wide event bus.
 */
public class EventBus {

	private static EventBus instance;

	private b_2<Object> subject;

	/**
	 * Each bus built directly has its own subject and shares no events with the shared instance.
	 */
	public EventBus() {
		subject = b_2.h();
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}

		return instance;
	}

	/**
	 * Publishes an event to all subscribers.
	 */
	public void post(Object event) {
		this.subject.a_(event);
	}

	/**
	 *
	 * @return the stream of posted events
	 */
	public h_2<Object> events() {
		return this.subject;
	}
}
