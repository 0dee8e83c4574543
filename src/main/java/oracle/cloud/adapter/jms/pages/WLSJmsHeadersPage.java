/*
 * Moves the header page's UI choices into the model before generation. It takes the metadata
 * browser, the transformation model builder and the current connection from the shared plugin
 * context. WLSJmsAdapterUtil sets the operation mappings, and then the JMS browser copies request
 * parameters onto its operation node.
 */
package oracle.cloud.adapter.jms.pages;

import oracle.cloud.adapter.jms.util.WLSJmsAdapterUtil;
import oracle.cloud.common.jms.pages.JmsHeadersPage;
import oracle.cloud.common.jms.plugin.JmsMetadataBrowser;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractCloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

public class WLSJmsHeadersPage extends JmsHeadersPage {

    protected AdapterPluginContext adapterPluginContext;

    public WLSJmsHeadersPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
        this.adapterPluginContext = adapterPluginContext;
    }

    protected void transferUIDataToModel() {
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)this.adapterPluginContext.getContextObject("_ui_ModelBuilder");
        AbstractCloudConnection connection =
            (AbstractCloudConnection)adapterPluginContext.getContextObject("CA_UI_connection");

        WLSJmsAdapterUtil.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext);

        // Both casts assume the context's metadata browser is a JmsMetadataBrowser; any other
        // browser type makes this step throw a ClassCastException.
        CloudOperationNode operationNode = ((JmsMetadataBrowser)browser).getOperationNode();
        ((JmsMetadataBrowser)browser).setRequestParametersOnOperationNode(operationNode);
    }

}
