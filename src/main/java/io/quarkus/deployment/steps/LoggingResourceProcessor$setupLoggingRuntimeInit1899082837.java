/*
 * Initializes runtime logging. It gathers the console, file and syslog formatters and the banner
 * supplier that other tasks stored in the startup context, then calls initializeLogging once with
 * the runtime and build-time log configurations. The recorder is built from the console runtime
 * configuration. The result is stored under "proxykey72", which the shutdown task adds to its
 * listener list. This task therefore runs after the formatter and banner tasks and before the
 * shutdown setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1899082837 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        final io.quarkus.runtime.console.ConsoleRuntimeConfig consoleConfig = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        RuntimeValue consoleConfigValue = new RuntimeValue(consoleConfig);
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(
                consoleConfigValue);
        final LogConfig logConfig = io.quarkus.runtime.generated.Config.LogConfig_2;
        final LogBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        // No filter classes are supplied, so the name-to-filter map is set to an empty map.
        DiscoveredLogComponents logComponents = new DiscoveredLogComponents();
        logComponents.setNameToFilterClass(java.util.Collections.emptyMap());
        // The category minimum levels and both handler lists start empty and reach
        // initializeLogging unchanged.
        java.util.LinkedHashMap categoryMinLevels = new java.util.LinkedHashMap();
        java.util.ArrayList additionalHandlers = new java.util.ArrayList();
        java.util.ArrayList additionalNamedHandlers = new java.util.ArrayList();
        // formatters produced by the console, file and syslog JSON logging steps, one per list
        java.util.ArrayList consoleFormatters = new java.util.ArrayList(1);
        // Each formatter is read from the key its own task wrote: "proxykey32" from the console
        // task and "proxykey44" from the file task.
        final Object consoleFormatter = startupContext.getValue("proxykey32");
        consoleFormatters.add(consoleFormatter);
        java.util.ArrayList fileFormatters = new java.util.ArrayList(1);
        final Object fileFormatter = startupContext.getValue("proxykey44");
        fileFormatters.add(fileFormatter);
        java.util.ArrayList syslogFormatters = new java.util.ArrayList(1);
        final Object syslogFormatter = startupContext.getValue("proxykey41");
        syslogFormatters.add(syslogFormatter);
        final Object bannerSupplier = startupContext.getValue("proxykey46");
        // The launch mode is fixed to NORMAL here rather than read when the application starts.
        final LaunchMode launchMode = LaunchMode.NORMAL;
        // The arguments are positional: false and two nulls sit between categoryMinLevels and
        // additionalHandlers, so any edit must keep this order to match the initializeLogging
        // signature.
        startupContext.putValue("proxykey72", recorder.initializeLogging(logConfig, buildTimeConfig,
                logComponents, categoryMinLevels, false,
                null, null, additionalHandlers,
                additionalNamedHandlers, consoleFormatters, fileFormatters,
                syslogFormatters,
                (RuntimeValue) bannerSupplier, launchMode, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
