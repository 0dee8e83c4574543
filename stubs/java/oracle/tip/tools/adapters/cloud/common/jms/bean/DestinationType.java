/*
 * Working replacement for the common JMS library: a kind of destination to browse.
 */
package oracle.tip.tools.adapters.cloud.common.jms.bean;

public interface DestinationType {
}
