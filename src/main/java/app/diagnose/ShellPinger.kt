/*
 * Pings a host by writing a command into an sh process and sorting the collected output into a
 * short verdict.
 */
package app.diagnose

import java.io.DataOutputStream

object ShellPinger {
    /**
     * 执行 shell 命令 ping
     */
    private fun runShell(
        ping: String
    ): String {
        // Output lines are appended without separators; stderr text follows stdout behind a marker
        // line, and any exception is swallowed, leaving whatever was collected, possibly nothing.
        val sb = StringBuilder()
        runCatching {
            val process: Process? = Runtime.getRuntime().exec("sh")
            process?.let {
                it.outputStream?.let { outputStream -> DataOutputStream(outputStream) }?.use { dataOutputStream ->
                    dataOutputStream.write(ping.toByteArray())
                    dataOutputStream.writeBytes("\n")
                    dataOutputStream.flush()
                    // exit ends the shell after ping, so the reads below reach end of stream.
                    dataOutputStream.writeBytes("exit\n")
                    dataOutputStream.flush()
                }
                it.inputStream?.bufferedReader(Charsets.UTF_8)?.use { reader ->
                    reader.readLines().forEach { line -> sb.append(line) }
                }
                it.errorStream?.bufferedReader(Charsets.UTF_8)?.use { reader ->
                    val readLines = reader.readLines()
                    if (readLines.isNotEmpty()) {
                        sb.append("command: $ping exe error: \n")
                        readLines.forEach { line ->
                            sb.append(line)
                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    // 用单引号包裹参数，避免被 shell 当作命令解释
    private fun shellQuote(value: String): String {
        // For example a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'"
    }

    fun pingHost(hostname: String): String {
        // -c 2 sends two probes.
        val ping = "ping -c 2 ${shellQuote(hostname)}"
        val runShell = runShell(ping)
        // timeout is checked first, so output that mentions timeout alongside stderr text still
        // counts as timeout; the marker test matches the prefix runShell adds.
        val resultMessage = when {
            // Output containing "timeout" counts as timeout. Empty output or stderr output means
            // unknown host, and anything else counts as success.
            runShell.contains("timeout") -> "timeout"
            runShell.contains("command: $ping exe error:") -> "unknown host or network error"
            else -> runShell.isEmpty().let { if (it) "unknown host or network error" else "success" }
        }
        return "ping $hostname $resultMessage"
    }
}
