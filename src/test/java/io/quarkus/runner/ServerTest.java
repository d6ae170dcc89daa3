/*
 * Runs the program in a separate JVM, as users start it, and checks what it prints at startup, its
 * health endpoints, a 404 for an unknown path, and how it ends on SIGTERM.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ServerTest {

    @Test
    void startsAndServesHealth() throws Exception {
        try (ServerProcess server = new ServerProcess()) {
            // await returns after the text appears, after the process ends, or after about thirty
            // seconds, so the assertions below read whatever was printed by then.
            String output = server.await("started in");
            assertTrue(output.contains("debezium-server-dist 2.3.0.Beta1 on JVM (powered by Quarkus 3.0.0.Final) started in"),
                    output);
            assertTrue(output.contains("Listening on: http://0.0.0.0:" + server.port), output);
            // Each listed path, including the custom and group health paths, must answer 200 with
            // an UP status.
            for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/started",
                    "/q/health/well", "/q/health/group", "/q/health/group/db" }) {
                HttpResponse<String> response = server.get(path);
                assertEquals(200, response.statusCode(), path);
                assertTrue(response.body().contains("\"status\": \"UP\""), path + ": " + response.body());
                // The graceful shutdown check is expected only in the overall and readiness
                // responses.
                if (path.equals("/q/health") || path.equals("/q/health/ready")) {
                    assertTrue(response.body().contains("\"name\": \"Graceful Shutdown\""), response.body());
                }
            }
            assertEquals(404, server.get("/q/unknown").statusCode());
        }
    }

    @Test
    void stopsOnSigterm() throws Exception {
        try (ServerProcess server = new ServerProcess()) {
            server.await("started in");
            // Exit code 143 is 128 plus signal number 15, which is what a JVM ending on SIGTERM
            // reports.
            assertEquals(143, server.stop());
            assertTrue(server.output().contains("debezium-server-dist stopped in"), server.output());
        }
    }
}
