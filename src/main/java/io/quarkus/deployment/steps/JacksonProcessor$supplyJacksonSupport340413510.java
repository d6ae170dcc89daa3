/*
 * Startup step that asks JacksonSupportRecorder for a JacksonSupport value, passing an empty
 * Optional, and stores the result in the shared startup context under a fixed key. Later steps
 * read it back by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class JacksonProcessor$supplyJacksonSupport340413510 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.supplyJacksonSupport");
        // The step takes no arguments, so the array is empty.
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object jacksonSupport = new JacksonSupportRecorder().supplier(Optional.empty());
        startupContext.putValue("proxykey70", jacksonSupport);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
