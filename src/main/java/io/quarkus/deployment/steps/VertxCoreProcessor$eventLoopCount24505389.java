/*
 * Runtime step that has VertxCoreRecorder calculate the event loop thread count from the Vert.x
 * configuration. It stores the result in the shared startup context under a fixed key for later
 * steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount24505389 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Config.VertxConfiguration is filled by Config.readConfig, which doStart calls before any
        // runtime step.
        Object eventLoopThreads = new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration);
        startupContext.putValue("proxykey23", eventLoopThreads);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
