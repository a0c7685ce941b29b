package app.net.proxy;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Builds a dynamic proxy for the interface from getApiClass, backed by the config from
 * createConfig. Both are called from this constructor, so subclass field initializers have not run
 * yet.
 */
public abstract class ApiProxy<V extends ErrorHandler, M> {

    public Retrofit config;

    public V handler;

    public M api;

    /**
     * The same handler and api under the names other callers read them by (view; model, service).
     */
    public V view;

    public M model;

    public M service;

    public ApiProxy(V handler) {
        this.handler = handler;
        this.view = handler;
        this.config = createConfig();
        Class<M> apiClass = getApiClass();
        Retrofit localConfig = this.config;
        Objects.requireNonNull(localConfig);
        // Retrofit.create checks that the api class is a plain interface with no super-interfaces
        // and, when validateEagerly is set, loads every declared method up front.
        this.api = localConfig.create(apiClass);
        this.model = this.api;
        this.service = this.api;
    }

    public void onInit() {

    }

    /**
     * Hook for subclasses that hold on to their view; nothing to release here.
     */
    public void detach() {

    }

    public abstract Retrofit createConfig();

    public abstract Class<M> getApiClass();
}
