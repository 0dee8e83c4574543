/*
 * Working replacement for the common JMS library: the metadata of a JMS endpoint, its one operation.
 */
package oracle.cloud.common.jms.plugin;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class JmsMetadataBrowser implements CloudMetadataBrowser {

    private final AdapterPluginContext context;
    private final CloudOperationNode operationNode = new CloudOperationNode("JmsOperation");

    public JmsMetadataBrowser(AdapterPluginContext context) {
        this.context = context;
    }

    public CloudOperationNode getOperationNode() {
        return operationNode;
    }

    /** The headers chosen under "JmsHeaders" become the node's request parameters. */
    public void setRequestParametersOnOperationNode(CloudOperationNode node) {
        String headers = (String) context.getContextObject("JmsHeaders");
        node.setRequestParameters(headers == null || headers.isEmpty()
            ? new ArrayList<String>() : Arrays.asList(headers.split(",")));
    }
}
