/*
 * Stand-in for the host tool's adapter SDK: carries the host's context, and the application instance
 * the wizard works on (null when the plug-in builds its own adapter), to the UI binding.
 */
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterFilter {

    private final AdapterPluginContext adapterPluginContext;
    private final String applicationInstanceId;

    public CloudAdapterFilter(AdapterPluginContext adapterPluginContext, String applicationInstanceId) {
        this.adapterPluginContext = adapterPluginContext;
        this.applicationInstanceId = applicationInstanceId;
    }

    public AdapterPluginContext getAdapterPluginContext() {
        return adapterPluginContext;
    }

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }
}
