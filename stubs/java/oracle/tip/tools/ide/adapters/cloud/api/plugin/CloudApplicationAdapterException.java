/*
 * Stand-in for the host tool's adapter SDK: a failure of an adapter.
 */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class CloudApplicationAdapterException extends Exception {

    public CloudApplicationAdapterException(String message) {
        super(message);
    }
}
