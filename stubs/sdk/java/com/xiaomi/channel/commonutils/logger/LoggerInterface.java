// Stand-in for the Xiaomi MiPush SDK, which no registry serves: only the members the app calls.
// There is no MiPush service here, so registration never yields an id.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
