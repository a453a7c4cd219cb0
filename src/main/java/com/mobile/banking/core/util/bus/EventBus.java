package com.mobile.banking.core.util.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Application-wide event bus.
 */
public class EventBus {

	private static EventBus instance;

	private PublishSubject<Object> subject;

	/**
	 * Each bus built directly has its own subject and shares no events with the shared instance.
	 */
	public EventBus() {
		subject = PublishSubject.create();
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
		this.subject.onNext(event);
	}

	/**
	 *
	 * @return the stream of posted events
	 */
	public Observable<Object> events() {
		return this.subject;
	}
}
