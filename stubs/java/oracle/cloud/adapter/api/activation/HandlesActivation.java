/*
 * Stand-in for the host tool's adapter SDK: an adapter that the host asks to prepare the endpoint's
 * activation.
 */
package oracle.cloud.adapter.api.activation;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public interface HandlesActivation {

    void handleActivation(AdapterPluginContext adapterPluginContext) throws CloudApplicationAdapterException;
}
