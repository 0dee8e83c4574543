/*
 * Stand-in for the host tool's adapter SDK: the wizard of an endpoint, as pages in their order.
 */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;

public interface ICloudAdapterUIBinding {

    LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object editObject);
}
