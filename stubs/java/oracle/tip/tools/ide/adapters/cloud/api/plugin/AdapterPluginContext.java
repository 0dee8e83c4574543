/*
 * Stand-in for the host tool's adapter SDK: the context that the host hands to the plug-in. It keeps
 * the context objects by name, the plug-in's id and the endpoint's reference binding name.
 */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import java.util.HashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

public class AdapterPluginContext {

    private final Map<String, Object> contextObjects = new HashMap<String, Object>();
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();
    private final String pluginID;
    private final String referenceBindingName;

    public AdapterPluginContext(String pluginID, String referenceBindingName) {
        this.pluginID = pluginID;
        this.referenceBindingName = referenceBindingName;
    }

    public Object getContextObject(String name) {
        return contextObjects.get(name);
    }

    public void setContextObject(String name, Object value) {
        contextObjects.put(name, value);
    }

    public String getPluginID() {
        return pluginID;
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }
}
