/*
 * Robolectric runner whose constructor also starts StubServer; it runs once for each test class
 * using it, before any test there.
 */
package com.minetia.systemunified;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Robolectric with the stub backend started in the same JVM before the app's code runs.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubServer.start();
    }
}
