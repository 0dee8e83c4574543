/*
 * Stand-in for the host tool's adapter SDK: the result of a connection test.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public class PingStatus {

    private final String failure;

    public PingStatus(boolean success) {
        this.failure = success ? null : "failed";
    }

    public PingStatus(Throwable failure) {
        this.failure = String.valueOf(failure.getMessage());
    }

    @Override
    public String toString() {
        return failure == null ? "success" : "failed: " + failure;
    }
}
