/*
 * Stand-in for the host tool's adapter SDK: a connection that the host keeps for an endpoint.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;
import java.util.Set;

public interface CloudConnection {

    Properties getConnectionProperties();

    void setConnectionProperties(Properties connectionProperties);

    AuthenticationScheme getAuthenticationScheme();

    PingStatus ping();

    /** The names of the properties that the host saves with the endpoint. */
    Set<String> getPersistentPropertyNames();
}
