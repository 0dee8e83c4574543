/*
 * Working replacement for the common JMS library: the choices of its pages.
 */
package oracle.cloud.common.jms.util;

public class JmsUIConstants {

    public static final String[] JMS_COMPONENTS = {"Queue", "Topic"};

    public static final String[] JMS_HEADERS = {"JMSCorrelationID", "JMSDeliveryMode", "JMSExpiration",
        "JMSMessageID", "JMSPriority", "JMSRedelivered", "JMSReplyTo", "JMSTimestamp", "JMSType"};
}
