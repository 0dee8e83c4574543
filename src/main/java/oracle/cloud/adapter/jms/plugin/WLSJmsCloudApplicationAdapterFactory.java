/*
 * Entry point the plugin framework uses to create the WebLogic JMS application adapter: each
 * createAdapter call returns a new WLSJmsCloudAdapter tied to the given plugin context, which the
 * adapter uses for its connection and logger service.
 */
package oracle.cloud.adapter.jms.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;

/**
 * The entry point factory for the application adapter of the WLS JMS adapter
 */
public class WLSJmsCloudApplicationAdapterFactory implements CloudApplicationAdapterFactory {
    
    public WLSJmsCloudApplicationAdapterFactory() {
            super();
            
    }

    
    public CloudApplicationAdapter createAdapter(AdapterPluginContext pluginContext) throws CloudApplicationAdapterException {
        return new WLSJmsCloudAdapter(pluginContext);
    }
    
}
