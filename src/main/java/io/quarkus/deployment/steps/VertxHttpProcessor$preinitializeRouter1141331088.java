/*
 * Creates the main HTTP router from the Vert.x supplier under proxykey56 and stores it under
 * proxykey66. It then derives a Mutiny router from it and stores that under proxykey67. The
 * finalizeRouter task reads both keys, mounting the framework router onto the main router and
 * passing the Mutiny router to finalizeRouter. This task therefore runs after
 * VertxCoreProcessor.build and before finalizeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, managementBuildTimeConfig, configurationValue, managementConfigurationValue);
        Object router = recorder.initializeRouter((Supplier) startupContext.getValue("proxykey56"));
        // The router is stored before the Mutiny router is created, so both context entries refer
        // to the same underlying router value.
        startupContext.putValue("proxykey66", router);
        // The Mutiny router is built from the RuntimeValue just stored, not from a new router, so
        // routes added through either one act on the main router.
        Object mutinyRouter = recorder.createMutinyRouter((RuntimeValue) router);
        startupContext.putValue("proxykey67", mutinyRouter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
