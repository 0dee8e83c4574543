/*
 * Working replacement for the common JMS library: what its wizard pages share. A field's value goes into
 * the context under the field's name.
 */
package oracle.cloud.common.jms.pages;

import java.util.LinkedList;
import java.util.List;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public abstract class JmsPage implements ICloudAdapterPage {

    protected AdapterPluginContext adapterPluginContext;

    protected JmsPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
    }

    @Override
    public void updateBackEndModel(LinkedList<EditField> fields) throws CloudAdapterException {
        for (EditField field : fields) {
            adapterPluginContext.setContextObject(field.getName(), field.getValue());
        }
    }

    /** The field that shows the context's value under that name. */
    protected EditField field(String name, List<String> choices) {
        return new EditField(name, (String) adapterPluginContext.getContextObject(name), choices);
    }
}
