// Stand-in for VasDolly's ChannelConstants (com.leon.channel.common, obfuscated c.t.a.a.c.b, not
// served): a is V1_MAGIC, the bytes VasDolly writes at the very end of the ZIP comment after a V1
// channel ([channel][2-byte little-endian length][magic]).
package c.t.a.a.c;

import java.nio.charset.StandardCharsets;

public final class b {
    public static final byte[] a = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    private b() {
    }
}
