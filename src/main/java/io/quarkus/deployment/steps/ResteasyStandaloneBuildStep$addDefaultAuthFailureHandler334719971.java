/*
 * Produces the default authentication-failure handler and stores it under "proxykey19". The
 * recorder is built with a RuntimeValue that holds no value, and defaultAuthFailureHandler is
 * called with no arguments.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        // The no-argument RuntimeValue constructor makes an empty holder that only satisfies the
        // recorder's constructor.
        RuntimeValue emptyValue = new RuntimeValue();
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(
                emptyValue);
        startupContext.putValue("proxykey19",
                recorder.defaultAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
