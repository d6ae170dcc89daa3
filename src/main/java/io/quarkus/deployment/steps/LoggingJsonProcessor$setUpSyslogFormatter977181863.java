/*
 * Startup step that builds the syslog JSON formatter from the JSON logging config and stores the
 * recorder's result in the shared startup context under a fixed key, for a later logging step to
 * read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class LoggingJsonProcessor$setUpSyslogFormatter977181863 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpSyslogFormatter");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Config.JsonLogConfig_2 stays null until Config.readConfig runs, and doStart calls
        // readConfig before this step.
        Object syslogFormatter = new LoggingJsonRecorder().initializeSyslogJsonLogging(Config.JsonLogConfig_2);
        startupContext.putValue("proxykey41", syslogFormatter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
