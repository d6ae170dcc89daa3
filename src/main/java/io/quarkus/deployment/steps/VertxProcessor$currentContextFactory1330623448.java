/*
 * Obtains a current-context factory from a new VertxRecorder and stores it under proxykey37. The
 * task reads no context values, so it has no ordering requirement within these tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object contextFactory = new VertxRecorder().currentContextFactory();
        startupContext.putValue("proxykey37", contextFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
