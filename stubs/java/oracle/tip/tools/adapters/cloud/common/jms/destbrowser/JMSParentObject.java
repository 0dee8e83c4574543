/*
 * Working replacement for the common JMS library: a JMS module and its resources.
 */
package oracle.tip.tools.adapters.cloud.common.jms.destbrowser;

import java.util.ArrayList;
import java.util.List;

public class JMSParentObject {

    private final String name;
    private final List<JMSDestObject> children = new ArrayList<JMSDestObject>();

    public JMSParentObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<JMSDestObject> getChildren() {
        return children;
    }
}
