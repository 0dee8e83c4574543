/*
 * Builds the edit fields of the JMS configuration page from the destinations found on the target
 * domain. The component chosen earlier is read from the shared plugin context and selects either
 * the queue list or the topic list. The JNDI names of those destinations go to the inherited
 * populateFields, which fills the field list that is returned.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cloud.adapter.jms.util.WLSJmsAdapterUtil;
import oracle.cloud.common.jms.pages.JmsConfigPage;
import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

/**
 * UI Config page for Jms adapter
 */
public class WLSJmsConfigPage extends JmsConfigPage {

    /**
     * Creates a new configuration page.
     *
     */
    public WLSJmsConfigPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
        this.adapterPluginContext = adapterPluginContext;
    }


    @Override
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {

        LinkedList<EditField> currentPageFields = new LinkedList<>();
        // Expected to match one of the JMS_COMPONENTS entries; any other value, or null, leaves no
        // destinations selected.
        String component = (String)adapterPluginContext.getContextObject("JmsComponent");

        // fetch the jms destinations from the target domain
        Map<String, List<JMSDestCloudObject>> destinationsMap = null;
        try {
            destinationsMap = WLSJmsAdapterUtil.getJMSDestinations(adapterPluginContext);
        }
        catch (Exception ex) {
            // Any lookup failure, checked or not, is rethrown as a CloudAdapterException with code
            // JMS001 and the cause's message on a new line.
            String eCode = "JMS001";
            String eMsg = "Failed to update config page : ";
            ErrorDetail err =  new ErrorDetail(eMsg + "\n"+ex.getMessage(), eCode, ex);
            throw new CloudAdapterException(err);
        }

        List<String> list = null;
        List<JMSDestCloudObject> runtimeFieldsObjects = null;
        if (null != destinationsMap) {
            if (JmsUIConstants.JMS_COMPONENTS[0].equals(component)) {
                runtimeFieldsObjects = destinationsMap.get("Queues");
            }
            else if (JmsUIConstants.JMS_COMPONENTS[1].equals(component)) {
                runtimeFieldsObjects = destinationsMap.get("Topics");
            }
        }

        // An empty list is passed on when the map is null, the component matches neither entry, or
        // the chosen key has no entry, so the page is still built, just without destination names.
        list = new ArrayList<>();
        if (null != runtimeFieldsObjects) {
            for (JMSDestCloudObject jmsDestCloudObject: runtimeFieldsObjects) {
                list.add(jmsDestCloudObject.getJndiName());
            }
        }

        currentPageFields = populateFields(list, currentPageFields);
        return currentPageFields;
    }

}
