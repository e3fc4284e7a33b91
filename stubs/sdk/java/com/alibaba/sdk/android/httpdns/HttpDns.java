// Stand-in for the Alibaba Cloud HTTPDNS SDK (com.alibaba.sdk.android.httpdns), which no registry
// serves. Only the members the app calls. It resolves nothing, so callers fall back to system DNS.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private HttpDns() {}

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return new HttpDnsService();
    }
}
