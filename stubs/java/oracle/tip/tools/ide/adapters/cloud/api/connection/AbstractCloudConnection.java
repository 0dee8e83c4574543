/*
 * Stand-in for the host tool's adapter SDK: a named connection that keeps its properties.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;

public abstract class AbstractCloudConnection implements CloudConnection {

    protected final String name;
    private Properties connectionProperties = new Properties();

    protected AbstractCloudConnection(String name) {
        this.name = name;
    }

    @Override
    public Properties getConnectionProperties() {
        return connectionProperties;
    }

    @Override
    public void setConnectionProperties(Properties connectionProperties) {
        this.connectionProperties = connectionProperties;
    }
}
