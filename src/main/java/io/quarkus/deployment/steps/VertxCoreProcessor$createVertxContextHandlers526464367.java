/*
 * Runtime step that asks VertxCoreRecorder for its execution context handler and stores it in the
 * shared startup context under a fixed key. A later runtime step in the same run reads it back by
 * that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers526464367 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object contextHandler = new VertxCoreRecorder().executionContextHandler();
        startupContext.putValue("proxykey17", contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
