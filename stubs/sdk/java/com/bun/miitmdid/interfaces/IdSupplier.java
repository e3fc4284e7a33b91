// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: only the members the app
// calls. No device identifier service is present, so it reports the device as unsupported.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOaid();

    String getAaid();

    String getVaid();
}
