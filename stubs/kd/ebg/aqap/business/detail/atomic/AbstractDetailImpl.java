// Stand-in for the host platform's class.
package kd.ebg.aqap.business.detail.atomic;

import java.io.OutputStream;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractDetailImpl {

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public abstract void closeOutputStreamQuietly(OutputStream outputStream);

    public abstract void configFactory(ConnectionFactory factory);
}
