package app.net.proxy;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Objects;

import m.c0;
import m.d0;
import m.y;

/**
 * Builds a dynamic proxy for the interface from getApiClass, backed by the config from
 * createConfig. Both are called from this constructor, so subclass field initializers have not run
 * yet.
 */
public abstract class ApiProxy<V extends ErrorHandler, M> {

    public d0 config;

    public V handler;

    public M api;

    public ApiProxy(V handler) {
        this.handler = handler;
        this.config = createConfig();
        Class<M> apiClass = getApiClass();
        d0 localConfig = this.config;
        Objects.requireNonNull(localConfig);
        // The api class must be a plain interface with no super-interfaces; anything else fails
        // here, before any proxy exists.
        if (!apiClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (apiClass.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When f is set, b runs here for every declared method that is neither static nor matched
        // by platform.f.
        if (localConfig.f == true) {
            y platform = y.a;
            for (Method method : apiClass.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    localConfig.b(method);
                }
            }
        }
        Object proxy = Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, new c0(localConfig, apiClass));
        this.api = (M) proxy;
    }

    public void onInit() {

    }

    public abstract d0 createConfig();

    public abstract Class<M> getApiClass();
}
