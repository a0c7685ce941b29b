// Stand-in for VasDolly's Pair (com.leon.channel.common.verify, obfuscated c.t.a.a.c.c_2, not
// served): an immutable pair; a is the first value, b the second.
package c.t.a.a.c;

public final class c_2<A, B> {
    public final A a;
    public final B b;

    public c_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
