/*
 * Stand-in for the host tool's adapter SDK: a failure that the plug-in's UI reports to the host.
 */
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;

public class CloudAdapterException extends Exception {

    private ErrorDetail errorDetail;

    public CloudAdapterException(String message) {
        super(message);
    }

    public CloudAdapterException(ErrorDetail errorDetail) {
        super(errorDetail.getMessage(), errorDetail.getCause());
        this.errorDetail = errorDetail;
    }

    public ErrorDetail getErrorDetail() {
        return errorDetail;
    }
}
