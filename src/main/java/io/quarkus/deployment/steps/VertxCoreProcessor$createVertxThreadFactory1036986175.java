/*
 * Creates a Vert.x thread factory for NORMAL launch mode through a new VertxCoreRecorder and
 * stores it in the startup context under proxykey48, where later steps can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Reads no configuration and no context values, so within these tasks it has no ordering
        // requirement.
        Object threadFactory = new VertxCoreRecorder().createThreadFactory(LaunchMode.NORMAL);
        startupContext.putValue("proxykey48", threadFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
