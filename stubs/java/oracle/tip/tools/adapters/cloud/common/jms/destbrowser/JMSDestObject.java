/*
 * Working replacement for the common JMS library: a queue, topic or connection factory of a JMS module.
 * The redelivery limit is -1 when not set.
 */
package oracle.tip.tools.adapters.cloud.common.jms.destbrowser;

public class JMSDestObject {

    private final String name;
    private final String jndiName;
    private final String type;
    private final boolean distributed;
    private final int redeliveryLimit;

    public JMSDestObject(String name, String jndiName, String type, boolean distributed, int redeliveryLimit) {
        this.name = name;
        this.jndiName = jndiName;
        this.type = type;
        this.distributed = distributed;
        this.redeliveryLimit = redeliveryLimit;
    }

    public String getName() {
        return name;
    }

    public String getJndiName() {
        return jndiName;
    }

    public boolean isQueue() {
        return "Queue".equals(type);
    }

    public boolean isTopic() {
        return "Topic".equals(type);
    }

    public boolean isConnectionFactory() {
        return "ConnectionFactory".equals(type);
    }

    public boolean isDistributed() {
        return distributed;
    }

    public int getRedeliveryLimit() {
        return redeliveryLimit;
    }
}
