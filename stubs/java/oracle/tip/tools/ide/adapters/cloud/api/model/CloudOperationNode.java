/*
 * Stand-in for the host tool's adapter SDK: an operation of the endpoint, with its request parameters.
 */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.ArrayList;
import java.util.List;

public class CloudOperationNode {

    private final String name;
    private List<String> requestParameters = new ArrayList<String>();

    public CloudOperationNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(List<String> requestParameters) {
        this.requestParameters = requestParameters;
    }
}
