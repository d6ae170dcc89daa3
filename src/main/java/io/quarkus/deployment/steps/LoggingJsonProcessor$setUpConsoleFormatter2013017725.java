/*
 * Creates the console JSON log formatter from the JSON logging configuration and stores it under
 * "proxykey32". The logging setup task reads that key and places the value in its single-entry
 * console formatter list, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingJsonProcessor$setUpConsoleFormatter2013017725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpConsoleFormatter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        LoggingJsonRecorder recorder = new LoggingJsonRecorder();
        startupContext.putValue("proxykey32", recorder
                .initializeConsoleJsonLogging(
                        io.quarkus.runtime.generated.Config.JsonLogConfig_2));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
