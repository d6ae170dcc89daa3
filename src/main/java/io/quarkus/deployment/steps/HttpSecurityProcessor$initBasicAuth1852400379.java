/*
 * Sets up HTTP basic authentication. The recorder receives the runtime HTTP configuration, wrapped
 * in a RuntimeValue, and the build-time HTTP configuration. The result of setupBasicAuth is stored
 * under "proxykey51". The runtime synthetic-bean task reads that key and turns it into the
 * creation function registered for the BasicAuthenticationMechanism bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth1852400379 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        final HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        final HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(httpConfigurationValue,
                buildTimeConfig);
        // The build-time configuration goes both to the constructor and to setupBasicAuth.
        startupContext.putValue("proxykey51", recorder
                .setupBasicAuth(buildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
