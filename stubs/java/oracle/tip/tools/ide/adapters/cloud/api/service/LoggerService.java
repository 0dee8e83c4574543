/*
 * Stand-in for the host tool's adapter SDK: the host's log, here java.util.logging.
 */
package oracle.tip.tools.ide.adapters.cloud.api.service;

import java.util.logging.Logger;

public class LoggerService {

    private final Logger logger = Logger.getLogger(LoggerService.class.getName());

    public void logInfo(String message) {
        logger.info(message);
    }

    public void logWarning(String message) {
        logger.warning(message);
    }

    public void logSevere(String message) {
        logger.severe(message);
    }
}
