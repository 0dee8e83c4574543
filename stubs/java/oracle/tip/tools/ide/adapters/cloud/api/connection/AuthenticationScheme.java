/*
 * Stand-in for the host tool's adapter SDK: how a connection authenticates.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public interface AuthenticationScheme {
}
