/*
 * Working replacement for the common JMS library: the kinds of destination to browse. Their names cross
 * the agent as text.
 */
package oracle.tip.tools.adapters.cloud.common.jms.destbrowser.common;

import oracle.tip.tools.adapters.cloud.common.jms.bean.DestinationType;

public enum JMSDestinationType implements DestinationType {
    QUEUE, TOPIC, ALL
}
