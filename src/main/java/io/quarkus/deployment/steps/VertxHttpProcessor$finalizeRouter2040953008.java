/*
 * Assembles the final HTTP router. It creates a graceful-shutdown filter and stores it under
 * proxykey103. It mounts the framework router (proxykey101, stored by initializeRouter) onto the
 * main router (proxykey66, stored by preinitializeRouter) at "/q/". It then builds two request
 * filters and calls finalizeRouter with these routers, the Mutiny router (proxykey67), the Vert.x
 * supplier (proxykey56), a bean container and an executor. The task must run after every step that
 * stores those keys and proxykey19, proxykey39 and proxykey93.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        Object gracefulShutdownFilter = recorder.createGracefulShutdownHandler();
        // The filter is stored in the context before being passed to finalizeRouter, so any step
        // reading proxykey103 gets the same instance that finalizeRouter uses.
        startupContext.putValue("proxykey103", gracefulShutdownFilter);
        Object mainRouter = startupContext.getValue("proxykey66");
        Object frameworkRouter = startupContext.getValue("proxykey101");
        // "/q/" is passed again to finalizeRouter below; the mount path and that argument should
        // be changed together.
        recorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        // The initial capacity of 2 matches the two filters added below. Adding a third only makes
        // the list grow.
        ArrayList filters = new ArrayList(2);
        Filters.SimpleFilter authFailureFilter = new Filters.SimpleFilter();
        // With failure-handler set to false, the filter is registered as a normal request handler,
        // not on the failure path.
        authFailureFilter.setFailureHandler(false);
        authFailureFilter.setHandler((Handler) startupContext.getValue("proxykey19"));
        // The two filters get distinct priorities (199 here, 300 for the next), which gives them a
        // defined relative order. A new filter needs its own priority to place it against these.
        authFailureFilter.setPriority(199);
        filters.add(authFailureFilter);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler) startupContext.getValue("proxykey39"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        // The management filter list stays empty, and an empty Optional is passed alongside it.
        ArrayList managementFilters = new ArrayList();
        LiveReloadConfig reloadConfig = Config.LiveReloadConfig_2;
        Optional optional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = startupContext.getValue("proxykey93");
        Object vertxSupplier = startupContext.getValue("proxykey56");
        Object mutinyRouter = startupContext.getValue("proxykey67");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object executor = startupContext.getValue("proxykey53");
        // Arguments are positional and must match finalizeRouter's parameter order exactly. The
        // nulls, the false flag and the "/" and "/q/" literals are passed as fixed values, and
        // "/q/" agrees with the mount path used above.
        recorder.finalizeRouter((BeanContainer) beanContainer, null, filters, managementFilters, (Supplier) vertxSupplier, reloadConfig, optional, (RuntimeValue) mainRouter, (RuntimeValue) mutinyRouter, (RuntimeValue) frameworkRouter, null, "/", "/q/", launchMode, false, null, (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
