/*
 * Builds the startup banner supplier. The runtime banner configuration is wrapped in a
 * RuntimeValue for the recorder, and the supplier the recorder returns for a fixed multi-line text
 * is stored under "proxykey46". The logging setup task reads that key and passes the value to
 * initializeLogging.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        final BannerRuntimeConfig bannerConfig = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        // The recorder's constructor takes the configuration wrapped in a RuntimeValue, not the
        // configuration object itself.
        RuntimeValue bannerConfigValue = new RuntimeValue(bannerConfig);
        BannerRecorder recorder = new BannerRecorder(bannerConfigValue);
        // The banner text is one literal with embedded newlines and escaped backslashes, so edits
        // must keep the escapes for the lines to stay aligned.
        startupContext.putValue("proxykey46", recorder.provideBannerSupplier(
                "       __       __                 _                 \n  ____/ /___   / /_   ___  ____   (_)__  __ ____ ___ \n / __  // _ \\ / __ \\ / _ \\/_  /  / // / / // __ `__ \\\n/ /_/ //  __// /_/ //  __/ / /_ / // /_/ // / / / / /\n\\__,_/ \\___//_.___/ \\___/ /___//_/ \\__,_//_/ /_/ /_/ \n                                                     \n\n\n                       Powered by Quarkus 3.0.0.Final\n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
