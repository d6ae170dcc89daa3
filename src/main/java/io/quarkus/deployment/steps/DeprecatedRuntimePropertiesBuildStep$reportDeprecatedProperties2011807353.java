/*
 * Reports deprecated configuration properties. It collects a fixed set of property names and hands
 * them to the recorder in one call, storing nothing in the startup context. Its only input is the
 * set built here, so it reads no value left by another task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder;

public class DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("DeprecatedRuntimePropertiesBuildStep.reportDeprecatedProperties");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        DeprecatedRuntimePropertiesRecorder recorder = new DeprecatedRuntimePropertiesRecorder();
        // A LinkedHashSet keeps the names in the order they are added and drops duplicates, so a
        // name added twice is reported once.
        java.util.LinkedHashSet deprecatedProperties = new java.util.LinkedHashSet();
        deprecatedProperties.add("quarkus.http.ssl.certificate.key-file");
        deprecatedProperties.add("quarkus.log.console.color");
        deprecatedProperties.add("quarkus.log.handler.console.color");
        deprecatedProperties.add("quarkus.management.ssl.certificate.file");
        deprecatedProperties.add("quarkus.http.ssl.certificate.file");
        deprecatedProperties.add("quarkus.management.ssl.certificate.key-file");
        recorder.reportDeprecatedProperties(deprecatedProperties);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
