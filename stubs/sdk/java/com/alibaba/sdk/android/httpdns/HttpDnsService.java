// Stand-in for the Alibaba Cloud HTTPDNS SDK's resolver service; see HttpDns. Pre-resolve hosts are
// only remembered; every lookup answers no address, so the caller uses its fallback resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {
    private final List<String> preResolveHosts = new ArrayList<>();

    public void setPreResolveHosts(List<String> hosts) {
        preResolveHosts.clear();
        preResolveHosts.addAll(hosts);
    }

    public String[] getIpsByHostAsync(String host) {
        return new String[0];
    }
}
