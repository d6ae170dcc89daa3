/*
 * Starts the server with chosen properties and checks that each one changes what it does. The
 * settings cover the console, file and syslog log formats, the banner, a per-category log level
 * from a properties file, the reports for deprecated properties and build-time mismatches, and
 * CORS. Each test closes its servers through try-with-resources, so they stop even when an
 * assertion fails.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each setting takes effect under its Quarkus name, in a program started with it.
class ConfigurationTest {

    /**
     * Tests check this line's presence and its position before the startup message.
     */
    private static final String BANNER_LINE = "Powered by Quarkus 3.0.0.Final";
    /**
     * Its appearance in the output is how the tests tell that startup finished.
     */
    private static final String STARTED = "debezium-server-dist 2.3.0.Beta1 on JVM";

    @Test
    void consoleLogsJsonByDefaultPlainWithBannerOnRequest() throws Exception {
        // JSON console output is expected with no settings at all; the other two servers switch to
        // plain text, the last also without the banner.
        try (ServerProcess json = new ServerProcess();
                ServerProcess plain = new ServerProcess("quarkus.log.console.json=false");
                ServerProcess noBanner = new ServerProcess("quarkus.log.console.json=false", "quarkus.banner.enabled=false")) {
            // A JSON record begins with the timestamp property and carries the level and message
            // as properties.
            assertTrue(json.await(STARTED).lines().anyMatch(line -> line.startsWith("{\"timestamp\"")
                    && line.contains("\"level\":\"INFO\"") && line.contains(STARTED)), json.output());
            String output = plain.await(STARTED);
            // The >= 0 check rules out a missing banner, whose -1 would also pass the < check.
            assertTrue(output.indexOf(BANNER_LINE) >= 0 && output.indexOf(BANNER_LINE) < output.indexOf(STARTED), output);
            // Plain format: date and time, level padded to five characters, category in brackets,
            // thread in parentheses, then the message.
            assertTrue(output.lines().anyMatch(line -> line.matches("\\S+ \\S+ INFO  \\[io.quarkus\\] \\(main\\) " + STARTED + ".*")),
                    output);
            output = noBanner.await(STARTED);
            assertTrue(output.contains(STARTED) && !output.contains(BANNER_LINE), output);
        }
    }

    @Test
    void fileLogIsJsonOrPlain(@TempDir Path directory) throws Exception {
        Path json = directory.resolve("json.log");
        Path plain = directory.resolve("plain.log");
        // Both log files live in a JUnit temporary directory that is removed after the test.
        try (ServerProcess jsonServer = new ServerProcess("quarkus.log.file.enable=true", "quarkus.log.file.path=" + json);
                ServerProcess plainServer = new ServerProcess("quarkus.log.file.enable=true",
                        "quarkus.log.file.path=" + plain, "quarkus.log.file.json=false")) {
            // The files are read only after each server has logged its startup line.
            jsonServer.await(STARTED);
            plainServer.await(STARTED);
            assertTrue(Files.readString(json).startsWith("{\"timestamp\""), Files.readString(json));
            assertTrue(Files.readString(json).contains(STARTED));
            // Only the first character is checked, because a JSON file would begin with an opening
            // brace.
            assertFalse(Files.readString(plain).startsWith("{"), Files.readString(plain));
            assertTrue(Files.readString(plain).contains("INFO  [io.quarkus] (main) " + STARTED), Files.readString(plain));
        }
    }

    @Test
    void syslogGetsJsonRecords() throws Exception {
        // Port 0 picks a free port on loopback, and the server is pointed at it over UDP.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
                ServerProcess server = new ServerProcess("quarkus.log.syslog.enable=true",
                        "quarkus.log.syslog.endpoint=localhost:" + socket.getLocalPort(), "quarkus.log.syslog.protocol=udp")) {
            // receive waits at most 30 seconds and then throws SocketTimeoutException, so the test
            // fails instead of hanging.
            socket.setSoTimeout(30000);
            // 65536 bytes exceeds the largest UDP payload, so no record is cut short.
            DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
            socket.receive(packet);
            String record = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            // Only the first datagram is checked; it must be a JSON record from the io.quarkus
            // logger.
            assertTrue(record.contains("{\"timestamp\"") && record.contains("\"loggerName\":\"io.quarkus\""), record);
        }
    }

    @Test
    void categoryLevelFromApplicationProperties(@TempDir Path directory) throws Exception {
        Files.createDirectories(directory.resolve("config"));
        // The dotted logger name is quoted so that it forms a single map key under
        // quarkus.log.category.
        Files.writeString(directory.resolve("config/application.properties"),
                "quarkus.log.category.\"io.quarkus\".level=WARN\n");
        try (ServerProcess server = new ServerProcess(directory)) {
            // Waits for readiness rather than the startup line, because WARN hides that INFO line.
            server.awaitReady();
            assertEquals(200, server.get("/q/health").statusCode());
            // The startup line is logged at INFO by io.quarkus, so its absence shows that the WARN
            // level took effect.
            assertFalse(server.output().contains(STARTED), server.output());
        }
    }

    @Test
    void deprecatedPropertyIsReported() throws Exception {
        // The deprecated property should produce a WARN record that names it, and the same server
        // without it should print nothing about deprecation.
        try (ServerProcess deprecated = new ServerProcess("quarkus.log.console.color=false");
                ServerProcess plain = new ServerProcess()) {
            assertTrue(deprecated.await(STARTED).lines().anyMatch(line -> line.contains("\"level\":\"WARN\"")
                    && line.contains("'quarkus.log.console.color' config property is deprecated")), deprecated.output());
            assertFalse(plain.await(STARTED).contains("deprecated"), plain.output());
        }
    }

    @Test
    void buildTimePropertyChangeWarnsOrFails() throws Exception {
        String message = "Build time property cannot be changed at runtime";
        // Three cases: a changed build-time value only warns, a changed value with the mismatch
        // policy set to fail stops startup, and the build's own value produces no message.
        try (ServerProcess changed = new ServerProcess("quarkus.http.enable-compression=true");
                ServerProcess failing = new ServerProcess("quarkus.http.enable-compression=true",
                        "quarkus.configuration.build-time-mismatch-at-runtime=fail");
                ServerProcess equal = new ServerProcess("quarkus.http.enable-compression=false")) {
            assertTrue(changed.await(STARTED).lines().anyMatch(line -> line.contains("\"level\":\"WARN\"")
                    && line.contains(message) && line.contains("quarkus.http.enable-compression")), changed.output());
            // waitFor blocks until the failing process exits, and a non-zero code shows that
            // startup was refused.
            assertNotEquals(0, failing.process.waitFor());
            assertTrue(failing.output().contains(message), failing.output());
            assertFalse(failing.output().contains(STARTED), failing.output());
            assertFalse(equal.await(STARTED).contains(message), equal.output());
        }
    }

    @Test
    void corsAllowsTheConfiguredOriginOnly() throws Exception {
        // CORS is enabled with a single allowed origin.
        try (ServerProcess server = new ServerProcess("quarkus.http.cors=true", "quarkus.http.cors.origins=http://example.test")) {
            server.await(STARTED);
            HttpResponse<String> allowed = server.send(preflight(server, "http://example.test"));
            assertEquals(200, allowed.statusCode());
            assertEquals("http://example.test", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
            // A preflight from any other origin is refused with 403.
            assertEquals(403, server.send(preflight(server, "http://other.test")).statusCode());
        }
    }

    /**
     * Builds a CORS preflight against the health endpoint: OPTIONS with no body, carrying the
     * Origin and Access-Control-Request-Method headers.
     */
    private static HttpRequest.Builder preflight(ServerProcess server, String origin) {
        return HttpRequest.newBuilder(server.uri("/q/health")).method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "GET");
    }
}
