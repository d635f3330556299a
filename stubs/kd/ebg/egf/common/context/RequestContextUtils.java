// Stand-in for the host platform's class: the host sets the charset per bank; here it is UTF-8.
package kd.ebg.egf.common.context;

public class RequestContextUtils {

    public static String getCharset() {
        return "UTF-8";
    }
}
