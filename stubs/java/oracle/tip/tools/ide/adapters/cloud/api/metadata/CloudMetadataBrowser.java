/*
 * Stand-in for the host tool's adapter SDK: an adapter's browser of its application's metadata.
 */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public interface CloudMetadataBrowser {
}
