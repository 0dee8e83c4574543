/*
 * Stand-in for the host tool's adapter SDK: holds the operation mappings that the host's generator
 * reads.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public class TransformationModelBuilder {

    private final Map<CloudOperationNode, Map<String, String>> operationMappings =
        new LinkedHashMap<CloudOperationNode, Map<String, String>>();

    public void addOperationMapping(CloudOperationNode operation, Map<String, String> mapping) {
        operationMappings.put(operation, mapping);
    }

    public Map<CloudOperationNode, Map<String, String>> getOperationMappings() {
        return operationMappings;
    }
}
