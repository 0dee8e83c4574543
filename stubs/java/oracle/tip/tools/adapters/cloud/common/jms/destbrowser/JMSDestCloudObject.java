/*
 * Working replacement for the common JMS library: a browsed JMS resource as the wizard shows it. The
 * redelivery limit is -1 when not set.
 */
package oracle.tip.tools.adapters.cloud.common.jms.destbrowser;

public class JMSDestCloudObject {

    private final String name;
    private final String jndiName;
    private final String moduleName;
    private String type;
    private boolean distributed;
    private int redeliveryLimit = -1;

    public JMSDestCloudObject(String name, String jndiName, String moduleName) {
        this(name, jndiName, moduleName, null);
    }

    public JMSDestCloudObject(String name, String jndiName, String moduleName, String type) {
        this.name = name;
        this.jndiName = jndiName;
        this.moduleName = moduleName;
        this.type = type;
    }

    public String getJndiName() {
        return jndiName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDistributed(boolean distributed) {
        this.distributed = distributed;
    }

    public void setRedeliveryLimit(int redeliveryLimit) {
        this.redeliveryLimit = redeliveryLimit;
    }

    @Override
    public String toString() {
        return moduleName + "/" + name + " (" + jndiName + ", " + type + ", distributed " + distributed
            + ", redelivery limit " + redeliveryLimit + ")";
    }
}
