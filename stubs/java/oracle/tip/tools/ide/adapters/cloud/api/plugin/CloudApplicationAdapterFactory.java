/*
 * Stand-in for the host tool's adapter SDK: what the host asks a plug-in for its adapter.
 */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public interface CloudApplicationAdapterFactory {

    CloudApplicationAdapter createAdapter(AdapterPluginContext context) throws CloudApplicationAdapterException;
}
