package com.mobile.banking.core.data.cookies;

/**
 * Bazowa klasa reprezentująca obiekt wsparcia serwisu zapytań REST HTTP
 */
public abstract class ServiceHolder<T> {
    /**
     * Klasa interfejsu serwisu API
     */
    private Class<T> serviceClass;

    /**
     * Serwis stworzony generycznie
     */
    private T service;

    /**
     * Subject dla subskrypcji serwisu
     */
    private io.reactivex.subjects.BehaviorSubject<T> subject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Kreator serwisów
     */
    private ServiceBuilder serviceBuilder;

    /**
     * Konstruktor domyślny
     */
    public ServiceHolder(Class<T> serviceClass, ServiceBuilder serviceBuilder) {
        this.serviceBuilder = serviceBuilder;
        this.serviceClass = serviceClass;
        // initService must run last because it reads both serviceBuilder and serviceClass.
        initService();
    }

    /**
     * Utworzenie serwisu
     */
    private void initService() {
        // The service is created only here, once per holder. getService always returns this same
        // instance.
        service = this.serviceBuilder.createService(serviceClass);
    }


    /**
     * Pobierz serwis
     *
     * @return Serwis
     */
    public T getService() {
        return service;
    }

    /**
     * Pobierz subject
     *
     * @return Subject dla serwisu
     */
    public io.reactivex.subjects.BehaviorSubject<T> getSubject() {
        return subject;
    }
}
