/*
 * Creates the framework router from the Vert.x supplier under proxykey56 and stores it under
 * proxykey101. The finalizeRouter task later mounts it at "/q/" onto the main router. Seven
 * SmallRye health handlers are then registered on it, each on its own new BasicRoute with a fixed
 * path and HandlerType.BLOCKING. Because the router is stored before the routes are added, and the
 * context holds the same RuntimeValue reference, the later task sees all seven routes. This task
 * depends on VertxCoreProcessor.build having stored proxykey56 first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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
        // initializeRouter is also called by preinitializeRouter with the same supplier. The two
        // calls yield separate routers: this one is the framework router, and the other is the
        // main router under proxykey66.
        Object frameworkRouter = recorder.initializeRouter((Supplier) startupContext.getValue("proxykey56"));
        startupContext.putValue("proxykey101", frameworkRouter);
        // Health endpoints, all served on blocking handlers
        BasicRoute healthRoute = new BasicRoute();
        // Only the bare /health path goes to this handler. Each sub-path below is registered
        // separately with its own handler.
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        // Every route is passed the same framework router cast from the context value, so all
        // routes end up on the router stored under proxykey101.
        recorder.addRoute((RuntimeValue) frameworkRouter, healthRoute, healthHandler, HandlerType.BLOCKING);
        BasicRoute liveRoute = new BasicRoute();
        liveRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((RuntimeValue) frameworkRouter, liveRoute, livenessHandler, HandlerType.BLOCKING);
        BasicRoute readyRoute = new BasicRoute();
        readyRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((RuntimeValue) frameworkRouter, readyRoute, readinessHandler, HandlerType.BLOCKING);
        BasicRoute groupRoute = new BasicRoute();
        // This exact-path route is separate from the wildcard route that follows.
        groupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((RuntimeValue) frameworkRouter, groupRoute, groupHandler, HandlerType.BLOCKING);
        BasicRoute individualGroupRoute = new BasicRoute();
        // The trailing * makes this a prefix route for paths under /health/group/, so requests for
        // individual groups reach this handler instead of the group handler above.
        individualGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute((RuntimeValue) frameworkRouter, individualGroupRoute, individualHealthGroupHandler, HandlerType.BLOCKING);
        BasicRoute wellRoute = new BasicRoute();
        wellRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((RuntimeValue) frameworkRouter, wellRoute, wellnessHandler, HandlerType.BLOCKING);
        BasicRoute startedRoute = new BasicRoute();
        startedRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        // The startup handler is the last of the seven routes. Another health path can be added
        // the same way: a new BasicRoute, a path, a handler instance and an addRoute call.
        recorder.addRoute((RuntimeValue) frameworkRouter, startedRoute, startupHandler, HandlerType.BLOCKING);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
