/*
 * Working replacement for the common JMS library: the headers page, where the user picks the JMS headers
 * to map ("JmsHeaders", comma separated). Handing its fields back writes the model.
 */
package oracle.cloud.common.jms.pages;

import java.util.Arrays;
import java.util.LinkedList;

import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public abstract class JmsHeadersPage extends JmsPage {

    public JmsHeadersPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
    }

    @Override
    public LinkedList<EditField> getPageEditFields() {
        return new LinkedList<EditField>(Arrays.asList(field("JmsHeaders", Arrays.asList(JmsUIConstants.JMS_HEADERS))));
    }

    @Override
    public void updateBackEndModel(LinkedList<EditField> fields) throws CloudAdapterException {
        super.updateBackEndModel(fields);
        transferUIDataToModel();
    }

    protected abstract void transferUIDataToModel();
}
