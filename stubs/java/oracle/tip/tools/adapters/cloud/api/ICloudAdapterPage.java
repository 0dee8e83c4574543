/*
 * Stand-in for the host tool's adapter SDK: one wizard page. The host shows the page's fields and hands
 * them back with the user's values.
 */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public interface ICloudAdapterPage {

    LinkedList<EditField> getPageEditFields() throws CloudAdapterException;

    void updateBackEndModel(LinkedList<EditField> fields) throws CloudAdapterException;
}
