/*
 * Runtime step that builds the CORS handler from the HTTP runtime configuration and stores it in
 * the shared startup context under a fixed key. The HTTP router steps that run later in the same
 * list can read it from there.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1709510616 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Config.HttpConfiguration_2 is null until Config.readConfig runs.
        Object corsHandler = new CORSRecorder(Config.HttpConfiguration_2).corsHandler();
        startupContext.putValue("proxykey39", corsHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
