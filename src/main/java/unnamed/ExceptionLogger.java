/*
 * Appends an exception's message to a caller-supplied builder and logs the result as an error.
 */
package unnamed;

import com.huawei.hms.support.log.HMSLog;

public final class ExceptionLogger {
    
    public static void logException(Exception e, StringBuilder exceptionMessageBuilder, String logTag) {
        exceptionMessageBuilder.append(e.getMessage());
        HMSLog.e(logTag, exceptionMessageBuilder.toString());
    }
}
